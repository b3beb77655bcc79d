/*
 * Holds daily, monthly and cumulative totals plus a rank and a score. Most fields are BigDecimal,
 * while Positon and UsefulScore are strings. Every field is private and is reached only through
 * its getter and setter, which pass values straight through.
 */
package com.evravex.insurance.bean;

import java.math.BigDecimal;

/**
 * 分数包括（当月工作分，累计线下员工分，累计奖分）
 * 
 * 
 * 
 */
public class CMYIndexScore extends BaseBean{

    /**
     * 今日收益
     */
    private BigDecimal TodayTotal;

    /**
     * Any total that was never set comes back as null, not zero, so callers doing BigDecimal
     * arithmetic must check for null first.
     */
    public BigDecimal getTodayTotal() {
        return TodayTotal;
    }

    public void setTodayTotal(BigDecimal todayTotal) {
        TodayTotal = todayTotal;
    }

    /**
     * 月工作分
     */
    private BigDecimal selfTotal;

    public BigDecimal getSelfTotal() {
        return selfTotal;
    }

    public void setSelfTotal(BigDecimal selfTotal) {
        this.selfTotal = selfTotal;
    }

    /**
     * 累计已领劵数
     */
    private BigDecimal StaticsTotal;

    public BigDecimal getStaticsTotal() {
        return StaticsTotal;
    }

    public void setStaticsTotal(BigDecimal staticsTotal) {
        StaticsTotal = staticsTotal;
    }

    /**
     * 所在服务站排名_当月
     */
    private String Positon;

    public String getPositon() {
        return Positon;
    }

    public void setPositon(String positon) {
        Positon = positon;
    }

    /**
     * IncomeMonthTotal, SelfWorkTotal and AgentWorkTotal have no field comments. Each is a plain
     * BigDecimal with no range check.
     */
    private BigDecimal IncomeMonthTotal;
    public BigDecimal getIncomeMonthTotal() {
        return IncomeMonthTotal;
    }

    public void setIncomeMonthTotal(BigDecimal incomeMonthTotal) {
        IncomeMonthTotal = incomeMonthTotal;
    }

    private BigDecimal SelfWorkTotal;
    public BigDecimal getSelfWorkTotal() {
        return SelfWorkTotal;
    }

    public void setSelfWorkTotal(BigDecimal selfWorkTotal) {
        SelfWorkTotal = selfWorkTotal;
    }

    private BigDecimal AgentWorkTotal;
    public BigDecimal getAgentWorkTotal() {
        return AgentWorkTotal;
    }

    public void setAgentWorkTotal(BigDecimal agentWorkTotal) {
        AgentWorkTotal = agentWorkTotal;
    }

    /**
     * Unlike the totals, this is kept as text and must be parsed before any arithmetic.
     */
    private String UsefulScore;

    public String getUsefulScore() {
        return UsefulScore;
    }

    public void setUsefulScore(String usefulScore) {
        UsefulScore = usefulScore;
    }

}

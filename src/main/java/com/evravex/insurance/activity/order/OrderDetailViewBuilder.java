/*
 * Builds the full order-detail screens for mall orders and insurance orders by inflating a layout,
 * filling its fields from the order bean and appending one inflated row per gift, gift product or
 * exchange product. Each public create method replaces the shared container field with the new
 * root, and the private helpers then work inside it, so addGiftViews must run only after
 * createInsuranceDetailView has set that root. One View.OnClickListener from the constructor
 * serves several buttons and rows; gift-product buttons and gift rows carry their item or product
 * ID as the view tag so that listener can tell them apart. Copying an exchange code and toggling
 * the guide text are handled by CopyExchangeCodeListener and ToggleVisibilityListener instead.
 */
package com.evravex.insurance.activity.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.util.StringUtils;
import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYGift;
import com.evravex.insurance.bean.CMYGiftProduct;
import com.evravex.insurance.bean.CMYInsuranceMailAddress;
import com.evravex.insurance.bean.CMYOrderInsuranceDetail;
import com.evravex.insurance.bean.CMYOrderMallDetail;
import com.evravex.insurance.bean.CMYPrize;
import com.evravex.insurance.bean.goods.CMYProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单详细视图构建工具
 */
public final class OrderDetailViewBuilder {
    private LayoutInflater inflater;
    /**
     * Root of the layout built by the latest create call; addGiftViews looks up the gift section
     * through this field rather than through its parameter.
     */
    private LinearLayout container;
    /**
     * Package-private so CopyExchangeCodeListener can reach the clipboard service and show its
     * toast through the builder.
     */
    Context context;
    private Resources resources;
    /**
     * Shared handler for the know-more button, the claim button, the first exchange product's
     * guide button, every gift-product button and every gift row.
     */
    private View.OnClickListener clickListener;

    public OrderDetailViewBuilder(Context context, View.OnClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    /**
     * Example: a mall order with two gift products and no ant product shows the know-more button
     * and two product rows built with type 2, while the ant product block is set to GONE.
     */
    public final View createMallDetailView(CMYOrderMallDetail orderDetail) {
        container = (LinearLayout) inflater.inflate(R.layout.cmy_mall_order_detail, null);
        LinearLayout giftProductListContainer = (LinearLayout) container.findViewById(R.id.gift_product_list);
        LinearLayout antProductContainer = (LinearLayout) container.findViewById(R.id.mall_product_list);

        TextView knowMoreBtn = (TextView) container.findViewById(R.id.know_more_btn);

        TextView antPrice = (TextView) container.findViewById(R.id.tv_mall_order_total_ant);
        TextView cityText = (TextView) container.findViewById(R.id.tv_mall_order_insurance_city);

        // 蚁币商品
        ImageView productImage = (ImageView) container.findViewById(R.id.iv_mall_product);
        TextView productName = (TextView) container.findViewById(R.id.tv_product_name);
        TextView productProperty = (TextView) container.findViewById(R.id.tv_mall_product_property);
        TextView productAntPrice = (TextView) container.findViewById(R.id.tv_mall_product_antprice);
        TextView productRebatePercent = (TextView) container.findViewById(R.id.tv_mall_product_rebate);

        antPrice.setText(resources.getString(R.string.ant_ant_symbol) + orderDetail.getAntPrice());

        List<CMYGiftProduct> giftProductList = orderDetail.getProductList();

        // A null or empty list hides both the know-more button and the list container, so the
        // listener is attached only when there are products.
        if (giftProductList == null || giftProductList.size() == 0) {
            knowMoreBtn.setVisibility(View.GONE);
            giftProductListContainer.setVisibility(View.GONE);
        } else {
            knowMoreBtn.setVisibility(View.VISIBLE);
            knowMoreBtn.setOnClickListener(clickListener);

            giftProductListContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < giftProductList.size(); i++) {
                // Type 2 makes createGiftProductView hide the guide button on every row, whatever
                // its index.
                View itemView = createGiftProductView(giftProductList.get(i), i, 2);
                giftProductListContainer.addView(itemView);
            }

        }

        CMYProduct antProduct = orderDetail.getAntProduct();
        if (antProduct == null) {
            // The product block is hidden explicitly when the order has no ant product.
            antProductContainer.setVisibility(View.GONE);
        } else {
            antProductContainer.setVisibility(View.VISIBLE);
            // The image URL is the image server base with ListImg appended directly.
            String sourceStr = CMYApplication.getInstance().getEnvironmentManager().getImageServerUrl();
            ImageLoader.getInstance().displayImage(sourceStr + antProduct.ListImg, productImage);
            productName.setText(antProduct.Name);
            productProperty.setText(antProduct.PropertyName);
            productAntPrice.setText(context.getResources().getString(R.string.ant_ant_symbol) + antProduct.Price);
            productRebatePercent.setText(StringUtils.isEmpty(antProduct.RebatePercent) ? "" : (resources.getString(R.string.ant_rebate_percent) + antProduct.RebatePercent + "%"));
        }
        cityText.setText(orderDetail.getInsuranceCity());
        return container;
    }

    /**
     * Fills the insurance order layout in a fixed order: activity text, prize card, exchange
     * products, mailing address, price rows, policy fields and finally the gift list, which relies
     * on the container set by the inflate on the first line.
     */
    public final View createInsuranceDetailView(CMYOrderInsuranceDetail orderDetail) {
        container = (LinearLayout) inflater.inflate(R.layout.cmy_insurance_order_detail, null);
        LinearLayout exchangeProductList = (LinearLayout) container.findViewById(R.id.tv_order_exchange_product);
        // 这两个View不需要显示
        container.findViewById(R.id.sender_layout).setVisibility(View.GONE);
        container.findViewById(R.id.ll_express_time).setVisibility(View.GONE);
        TextView activityInfo = (TextView) container.findViewById(R.id.tv_order_activity);
        TextView receiver = (TextView) container.findViewById(R.id.tv_order_receiver);
        TextView receiverMobile = (TextView) container.findViewById(R.id.tv_order_mobile);
        TextView receiverAddr = (TextView) container.findViewById(R.id.tv_order_addr);

        TextView companyTextView = (TextView) container.findViewById(R.id.tv_order_company);
        TextView yiyuanPrice = (TextView) container.findViewById(R.id.tv_order_total_money);
        View beyondJinxianLabel = container.findViewById(R.id.tv_order_beyond_jinxian_label);
        TextView beyondJinxian = (TextView) container.findViewById(R.id.tv_order_beyond_jinxian);
        TextView beyondAntPrice = (TextView) container.findViewById(R.id.tv_order_beyond_ant_price);
        View antJinxianLabel = container.findViewById(R.id.tv_order_ant_jinxian_label);
        TextView antJinxian = (TextView) container.findViewById(R.id.tv_order_ant_jinxian);
        TextView antJinxianPrice = (TextView) container.findViewById(R.id.tv_order_ant_jinxian_price);
        TextView plateTextView = (TextView) container.findViewById(R.id.tv_order_insurance_plate);
        TextView cityTextView = (TextView) container.findViewById(R.id.tv_order_insurance_city);

        TextView insurerTextView = (TextView) container.findViewById(R.id.ll_insurer_layout);
        TextView insurerMobileTextView = (TextView) container.findViewById(R.id.ll_insurer_mobile_layout);
        TextView insurerIdCard = (TextView) container.findViewById(R.id.ll_insurer_idcard_layout);
        TextView bussinessStartTime = (TextView) container.findViewById(R.id.ll_bussiness_starttime_layout);
        TextView saliStartTime = (TextView) container.findViewById(R.id.ll_sali_starttime_layout);
        LinearLayout giftLayout = (LinearLayout) container.findViewById(R.id.lv_order_product);
        View prizeContainerView = container.findViewById(R.id.ll_prize_container);

        // Only ShowActivity equal to 1 shows the activity text; any other value hides it.
        if (orderDetail.ShowActivity == 1) {
            activityInfo.setText(orderDetail.ActivityText);
            activityInfo.setVisibility(View.VISIBLE);
        } else {
            activityInfo.setVisibility(View.GONE);
        }
        
        // IsPrize equal to 1 shows the prize card; if Prize is null the card stays visible with
        // the layout's default content.
        if(orderDetail.IsPrize == 1){
            prizeContainerView.setVisibility(View.VISIBLE);
            CMYPrize prize = orderDetail.Prize;
            if(prize != null){
                TextView prizeCompany = (TextView) container.findViewById(R.id.ll_prize_company_text);
                TextView prizeDesc = (TextView) container.findViewById(R.id.ll_prize_desc_text);
                TextView prizeTitle = (TextView) container.findViewById(R.id.ll_prize_title_text);
                TextView prizePrice = (TextView) container.findViewById(R.id.ll_prize_price_text);
                TextView prizeInstruction = (TextView) container.findViewById(R.id.ll_prize_instruction_text);
                TextView prizeCode = (TextView) container.findViewById(R.id.ll_prize_code_text);
                TextView prizeExpire = (TextView) container.findViewById(R.id.ll_prize_expire_text);
                TextView prizeBtn = (Button) container.findViewById(R.id.btn_get_prize);
                ImageView prizeStatusImage = (ImageView) container.findViewById(R.id.iv_prize_info_icon);
                ImageView prizeInfoIcon = (ImageView) container.findViewById(R.id.iv_prize_status_image);
                
                TextView prizeGuid = (TextView) container.findViewById(R.id.ll_prize_guide_text);
                
                View prizeGuidToggle = container.findViewById(R.id.show_guid_btn);
                
                View codeCopyIcon = container.findViewById(R.id.order_prize_copy_icon);
                
                prizeCompany.setText(prize.Company);
                
                // The description view shows a fixed string resource, right-aligned, not a field
                // of the prize.
                prizeDesc.setText(R.string.cmy_insurance_rate_quote_date);
                prizeDesc.setGravity(Gravity.RIGHT);
                
                prizeGuidToggle.setClickable(true);
                prizeGuid.setText(prize.GiftGuide);
                // The guide text is filled up front, and each tap on the toggle flips its
                // visibility.
                prizeGuidToggle.setOnClickListener(new ToggleVisibilityListener(this, prizeGuid));
                
                BigDecimal zero = new BigDecimal(0);
                // compareTo ignores scale, so a Price of 0 or 0.00 counts as zero and leaves the
                // price text empty, while 12.5 shows as the symbol followed by 12.5.
                if (prize.Price == null || prize.Price.compareTo(zero) == 0) {
                    prizePrice.setText("");
                } else {
                    prizePrice.setText(new StringBuilder().append(context.getResources()
                                       .getString(R.string.ant_ant_symbol)).append(prize.Price).toString());
                }
                prizeTitle.setText(prize.GiftTitle);
                prizeInstruction.setText(prize.GiftDetail);
                String expire = prize.ExpireTime;
                // The expiry keeps its first 10 characters; a non-empty ExpireTime shorter than 10
                // characters makes substring throw StringIndexOutOfBoundsException.
                expire = StringUtils.isEmpty(expire) ? "" : expire.substring(0, 10);//10是年月日
                prizeExpire.setText(new StringBuilder().append(
                                context.getResources().getString(R.string.cmy_prize_expire_time))
                        .append(expire).toString());

                // The button starts visible in both branches below; the status check at the end
                // may still disable it.
                prizeBtn.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(prize.ExchangeCode)) { // 兑奖码为空
                    // With no code yet, the status image is shown and the button becomes a claim
                    // action sent to the shared listener.
                    prizeStatusImage.setVisibility(View.VISIBLE);
                    if ("0".equals(prize.Status)) { // 待领取
                        prizeStatusImage.setBackgroundResource(R.drawable.yiyuan_order_icon_hangding);
                    } else if ("1".equals(prize.Status)) { //已过期
                        prizeStatusImage.setBackgroundResource(R.drawable.yiyuan_order_icon_guoqi);
                    }

                    // A status other than 0 or 1 leaves the status image with its layout
                    // background; the code line is hidden because there is no code to show.
                    prizeCode.setVisibility(View.GONE);
                    prizeExpire.setVisibility(View.VISIBLE);
                    prizeBtn.setText(R.string.cmy_claim_prize_full);
                    prizeBtn.setOnClickListener(clickListener);
                    
                    prizeInfoIcon.setVisibility(View.GONE);
                    codeCopyIcon.setVisibility(View.VISIBLE);
                } else {
                    prizeStatusImage.setVisibility(View.GONE);
                    // Enabled first so that only the non-zero status branch below ends with a
                    // disabled button.
                    prizeBtn.setEnabled(true);

                    // 待领取
                    if ("0".equals(prize.Status)) {
                        prizeInfoIcon.setBackgroundResource(R.drawable.yiyuan_order_bg_lingquma);
                        prizeBtn.setTextColor(resources.getColor(R.color.cmy_red));
                        prizeBtn.setBackgroundResource(R.drawable.yiyuan_order_btn_clickzhong_bg);  
                        // Status 0 with a code makes the button copy ExchangeCode to the clipboard
                        // instead of calling the shared listener.
                        prizeBtn.setOnClickListener(new CopyExchangeCodeListener(this, prize));
                    } else { // 已过期
                        prizeInfoIcon.setBackgroundResource(R.drawable.yiyuan_order_bg_lingquma_guoqi);
                        prizeBtn.setTextColor(resources.getColor(R.color.prize_white));
                        prizeBtn.setBackgroundResource(R.drawable.yiyuan_order_btn_clickhui_bg);
                        // Any status other than 0 greys and disables the button, and no click
                        // listener is attached to it.
                        prizeBtn.setEnabled(false);
                    }

                    prizeCode.setVisibility(View.VISIBLE);
                    prizeExpire.setVisibility(View.VISIBLE);
                    // With a code present the label is the copy text until the final status check,
                    // and the code line shows the prize-code label followed by ExchangeCode.
                    prizeBtn.setText(R.string.cmy_copy_prize);
                    
                    prizeInfoIcon.setVisibility(View.VISIBLE);
                    codeCopyIcon.setVisibility(View.VISIBLE);
                    prizeCode.setText(context.getResources().getString(R.string.cmy_prize_code)
                            + prize.ExchangeCode);
                }
                
                // Runs after both branches and overrides them: status 1 or 2 turns all prize text
                // white, swaps in the invalid background and disables the button with the inactive
                // label. For example, status 1 with an empty code first gets the expired image and
                // the claim label, then ends disabled with the inactive label.
                if ("2".equals(prize.Status) || "1".equals(prize.Status)) {
                    int color = context.getResources().getColor(R.color.prize_white);
                    prizeDesc.setTextColor(color);
                    prizeCompany.setTextColor(color);
                    prizeTitle.setTextColor(color);
                    prizePrice.setTextColor(color);
                    prizeInstruction.setTextColor(color);
                    prizeCode.setTextColor(color);
                    prizeExpire.setTextColor(color);
                    prizeBtn.setTextColor(color);
                    prizeInfoIcon.setBackgroundResource(R.drawable.yiyuan_order_bg_invalid);
                    prizeBtn.setText(R.string.cmy_prize_inactive_or_expired);
                    prizeBtn.setEnabled(false);
                    prizeBtn.setBackgroundResource(R.drawable.yiyuan_order_btn_clickhui_bg);
                }
            }
            
        }else{
            prizeContainerView.setVisibility(View.GONE);
        }

        // Exchange products are rendered with type 1, so only the first row gets header labels and
        // a working guide button.
        List<CMYGiftProduct> exchangePrizeList = orderDetail.getProductList();
        addGiftProductViews(exchangePrizeList, exchangeProductList);
        CMYInsuranceMailAddress addr = orderDetail.getAddress();
        // With no address the receiver fields keep the layout's defaults.
        if (addr != null) {
            receiver.setText(addr.getReceiver());
            receiverMobile.setText(addr.getMobile());
            receiverAddr.setText(addr.getAddr());
        }

        // A non-empty AntPrice fills both the over-limit company row and the ant company row with
        // their prices; otherwise the single company field is filled and both row labels are
        // hidden. The total price is filled in either case.
        if (!StringUtils.isEmpty(orderDetail.getAntPrice())) {
            yiyuanPrice.setText(resources.getString(R.string.ant_ant_symbol) + orderDetail.getPrice());
            beyondJinxian.setText(orderDetail.getInsuranceCompany());
            beyondAntPrice.setText(resources.getString(R.string.ant_ant_symbol) + orderDetail.getInsurancePrice());
            antJinxian.setText(orderDetail.getAntCompany());
            antJinxianPrice.setText(resources.getString(R.string.ant_ant_symbol) + orderDetail.getAntPrice());
        } else {
            companyTextView.setText(orderDetail.getInsuranceCompany());
            yiyuanPrice.setText(resources.getString(R.string.ant_ant_symbol) + orderDetail.getPrice());
            beyondJinxianLabel.setVisibility(View.GONE);

            antJinxianLabel.setVisibility(View.GONE);
        }
        plateTextView.setText(orderDetail.getCarPlate());
        cityTextView.setText(orderDetail.getInsuranceCity());
        insurerTextView.setText(orderDetail.getInsurancerName());
        insurerMobileTextView.setText(orderDetail.getInsurancerMobile());
        insurerIdCard.setText(orderDetail.getInsurancerIdCard());
        bussinessStartTime.setText(orderDetail.getBussinessStartTime());
        saliStartTime.setText(orderDetail.getSaliStartTime());

        // The order status is passed on only to decide whether the gift title row is shown.
        int orderStatus = orderDetail.getStatus();
        List<CMYGift> giftList = orderDetail.getGift();
        addGiftViews(giftList, giftLayout, orderStatus);
        return container;
    }

    /**
     * A null or empty list hides the container; otherwise each product is rendered with type 1 and
     * appended in list order.
     */
    private void addGiftProductViews(List<CMYGiftProduct> productList, ViewGroup container) {
        if (productList == null || productList.size() == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);

            for (int i = 0; i < productList.size(); i++) {
                View itemView = createGiftProductView(productList.get(i),i, 1);
                container.addView(itemView);
            }
        }
    }

    /**
     * Returns null for a null entry. Type 1 marks insurance exchange products: index 0 gets the
     * product-name and gift labels, the gift label red and right-aligned with no compound
     * drawables, and its guide button wired to the shared listener; other indexes, and every row
     * of type 2, hide the guide button.
     */
    private View createGiftProductView(final CMYGiftProduct giftProduct, int index, int type) {
        if (giftProduct == null)
            return null;
        View itemView = inflater.inflate(R.layout.cmy_order_prize_code_item, null);

        TextView productNameKeyText = (TextView) itemView.findViewById(R.id.ll_prize_company_text);
        TextView productDescText = (TextView) itemView.findViewById(R.id.ll_prize_desc_text);
        TextView productNameText = (TextView) itemView.findViewById(R.id.ll_prize_title_text);
        TextView productPriceText = (TextView) itemView.findViewById(R.id.ll_prize_price_text);
        TextView productPropertyText = (TextView) itemView.findViewById(R.id.ll_prize_instruction_text);
        TextView prizeCode = (TextView) itemView.findViewById(R.id.ll_prize_code_text);
        TextView prizeExpire = (TextView) itemView.findViewById(R.id.ll_prize_expire_text);
        Button prizeBtn = (Button) itemView.findViewById(R.id.btn_get_prize);
        ImageView prizeStstusIcon = (ImageView) itemView.findViewById(R.id.iv_prize_status_image);
        
        View showGuideBtn = itemView.findViewById(R.id.show_guid_btn);

        if (type == 1) {
            if (index == 0) {
                productNameKeyText.setText(R.string.cmy_product_name);
                productDescText.setText(R.string.cmy_complimentary_gift);
                
                productDescText.setTextColor(resources.getColor(R.color.cmy_red));
                productDescText.setGravity(Gravity.RIGHT);
                productDescText.setCompoundDrawables(null, null, null, null);
                
                showGuideBtn.setOnClickListener(clickListener);
                
            }else{
                showGuideBtn.setVisibility(View.GONE);
            }
        }else{
            showGuideBtn.setVisibility(View.GONE);

        }

        productNameText.setText(giftProduct.getProductName());
        productPriceText.setText(context.getResources().getString(R.string.ant_ant_symbol)
                + giftProduct.getPrice());
        productPropertyText.setText(giftProduct.getPropertyName());
        prizeCode.setText(context.getResources().getString(R.string.cmy_prize_code)
                + giftProduct.getExchangeCode());
        String expire = giftProduct.getExpireTime();
        // The expiry keeps its first 16 characters; a non-empty value shorter than that makes
        // substring throw.
        expire = StringUtils.isEmpty(expire) ? "" : expire.substring(0, 16);//到期的时间
        prizeExpire.setText(context.getResources().getString(R.string.cmy_prize_expire_time)
                + expire);

        prizeBtn.setOnClickListener(clickListener);
        // The product itself is the tag, so the shared listener can read which gift product's
        // button was pressed.
        prizeBtn.setTag(giftProduct);

        // Status 2 greys the whole row and disables the button; this test reads the Status field
        // directly, while the branch below uses getStatus.
        if ("2".equals(giftProduct.Status)) {
            int color = context.getResources().getColor(R.color.prize_white);
            productDescText.setTextColor(color);
            productNameKeyText.setTextColor(color);
            productNameText.setTextColor(color);
            productPriceText.setTextColor(color);
            productPropertyText.setTextColor(color);
            prizeCode.setTextColor(color);
            prizeExpire.setTextColor(color);
            prizeBtn.setTextColor(color);
            prizeStstusIcon.setBackgroundResource(R.drawable.yiyuan_order_bg_invalid);
            prizeBtn.setText(R.string.cmy_prize_inactive_or_expired);
            prizeBtn.setEnabled(false);
            prizeBtn.setBackgroundResource(R.drawable.yiyuan_order_btn_clickhui_bg);
        } else {
            prizeBtn.setEnabled(true);
            // Concatenating with an empty string turns a null status into the text null, which
            // does not match 0 and so falls into the disabled branch.
            if (("" + giftProduct.getStatus()).equals("0")) { // 待领取
                prizeStstusIcon.setBackgroundResource(R.drawable.yiyuan_order_bg_lingquma);
                prizeBtn.setTextColor(resources.getColor(R.color.cmy_red));
                prizeBtn.setBackgroundResource(R.drawable.yiyuan_order_btn_clickzhong_bg);
            } else { // 已过期
                prizeStstusIcon.setBackgroundResource(R.drawable.yiyuan_order_bg_lingquma_guoqi);
                prizeBtn.setTextColor(resources.getColor(R.color.prize_white));
                prizeBtn.setBackgroundResource(R.drawable.yiyuan_order_btn_clickhui_bg);
                prizeBtn.setEnabled(false);
            }

            // Colours for a valid row are set after the status branch, so they apply whether the
            // button ended enabled or disabled.
            productNameKeyText.setTextColor(resources.getColor(R.color.diy_dark_grey2));
            productDescText.setTextColor(resources.getColor(R.color.diy_dark_grey2));
            productNameText.setTextColor(resources.getColor(R.color.cmy_insurance_package_name));
            productPriceText.setTextColor(resources.getColor(R.color.cmy_red));
            productPropertyText.setTextColor(resources.getColor(R.color.prize_grey));

            prizeCode.setTextColor(resources.getColor(R.color.diy_dark_grey2));
            prizeExpire.setTextColor(resources.getColor(R.color.prize_grey));
            // The label follows the enabled state set just above: status 0 gives the send-code
            // text, anything else the inactive text.
            prizeBtn.setText(prizeBtn.isEnabled() ? R.string.insurance_gift_sendcode : R.string.cmy_prize_inactive_or_expired);
        }
        return itemView;
    }

    /**
     * Gift rows are appended to the container parameter, but the show or hide decisions use views
     * found through this.container, the root built by createInsuranceDetailView.
     */
    private void addGiftViews(List<CMYGift> giftList, LinearLayout container, int status) {
        if (giftList == null || giftList.size() == 0) {
            this.container.findViewById(R.id.ll_order_gift_container).setVisibility(View.GONE);
        } else {
            View giftTitle = this.container.findViewById(R.id.lv_order_product_titles);
            // The gift title row is shown only when the order status is 4.
            if (status == 4) {
                giftTitle.setVisibility(View.VISIBLE);
            } else {
                giftTitle.setVisibility(View.GONE);
            }
            for (int i = 0; i < giftList.size(); i++) {
                final CMYGift gift = giftList.get(i);
                // A null entry stops the loop, so gifts after it are not added while those before
                // it stay.
                if (gift == null)
                    return;
                View itemView = inflater.inflate(R.layout.cmy_order_gift_item, null);
                itemView.setClickable(true);
                itemView.setOnClickListener(clickListener);
                // The product ID is the tag, so the shared listener can tell which gift row was
                // tapped.
                itemView.setTag(gift.ProductID);
                TextView keyText = (TextView) itemView.findViewById(R.id.tv_order_product_buy);
                TextView priceText = (TextView) itemView.findViewById(R.id.tv_order_product_price);
                keyText.setText(gift.getGiftName());
                priceText.setText(resources.getString(R.string.ant_ant_symbol)
                        + gift.getPrice());
                container.addView(itemView);
            }
        }
    }

}

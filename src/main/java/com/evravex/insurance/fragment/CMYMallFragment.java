/*
 * Store page: a scroll view holds an ad header, and the header's content area hosts the tab pager
 * from CMYLeftCenterRightFragment. resetPage asks the server for product categories under request
 * code 207. That reply fires the ad request (208) and turns the categories into a drop-down tab
 * after the two fixed tabs. It then builds one CMYGoodsListFragment per tab and loads the first.
 * The 208 reply shows or hides the banner area. When the city picker returns, the city subtitle
 * and the page are refreshed, and the top-bar hook shows the selected category's pop-up pictures.
 */
package com.evravex.insurance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evravex.common.json.ApiJsonArray;
import com.evravex.common.json.JsonObject;
import com.evravex.common.util.JsonUtils;
import com.evravex.common.view.ToastManager;
import com.evravex.insurance.R;
import com.evravex.insurance.activity.CMYChangeCityActivity;
import com.evravex.insurance.activity.CMYMainActivity;
import com.evravex.insurance.activity.helper.ActionBarHelper;
import com.evravex.insurance.activity.mall.CMYGoodsListFragment;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYProductCategory;
import com.evravex.insurance.model.Status;
import com.evravex.insurance.pop.CMYPopShowImageDialog;
import com.evravex.insurance.request.ad.CMYAdRequest;
import com.evravex.insurance.request.goods.CMYProductListRequest;
import com.markupartist.ActionBar.Action.ResGravity;
import com.markupartist.ActionBar.Action.ResType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CMYMallFragment extends CMYLeftCenterRightFragment{

    /**
     * Filled from the 207 reply in reversed server order, so index i matches entry i of the
     * drop-down tab's list.
     */
    private List<CMYProductCategory> categories = new ArrayList<CMYProductCategory>();


    private FrameLayout contentContainer;
    private List<Fragment> pageFragments;
    private int selectedCategory = 0;
    private List<Object> tabTitles;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.cmyactivity_mallmain,null);
        // The isRegistered check stops a repeated onCreateView from registering twice. onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        actionBar = ActionBarHelper.getInstance(rootView)
                .setupActionBar(R.string.cmystore, new com.markupartist.SimpleAction(ResType.RES_IV, R.drawable.goods_menu_icon),
                new com.markupartist.SimpleAction(ResType.RES_TV, R.string.goods_order), this, ResGravity.RES_CENTER);
        actionBar.setActionsVisibility(View.VISIBLE);
        actionBar.setVisibility(View.VISIBLE);
        actionBar.setSubtitle(CMYApplication.getInstance().getPreferences().getString("select_city_station", "杭州"));
        
        View root = rootView;
        initScrollView(root);

        // The header is added to the scroll view first, and the pager goes into its
        // subElementcontent frame below.
        placeholderView = LayoutInflater.from(activity).inflate(R.layout.cmyadcompositehead, null);
        contentContainer = (FrameLayout) placeholderView.findViewById(R.id.subElementcontent);
        scrollView.addView(placeholderView);
        CMYApplication.getInstance().getAdManager().initView(placeholderView,0);
        // tabTitles must exist before resetPage, which refills it.
        tabTitles = new ArrayList<>();
        fillTabTitles();

        // The parent builds the tab bar and pager here. setupTabs and lockViewPager need them, so
        // this call must come before resetPage and lockViewPager.
        View inner = super.onCreateView(inflater, container, savedInstanceState);

        contentContainer.addView(inner);
        resetPage();
        lockViewPager();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Replaces the parent's handling without calling super. Only status value 3 is acted on here,
     * and value 1 is ignored.
     */
    @Override
    public void onEventMainThread(Status status) {
        switch (status.getValue()) {
            case 3:
                scrollView.requestDisallowInterceptTouchEvent(status.isEnabled());
                break;

            default:
                break;
        }
    }

    /**
     * Restores the two fixed tab labels. The 207 reply later appends the category list, so after
     * that reply tabTitles holds three entries.
     */
    private void fillTabTitles() {
        tabTitles.clear();
        String candies = getActivity().getResources().getString(
                R.string.mall_tab_candies);
        tabTitles.add(candies);
        String newProducts = getActivity().getResources().getString(
                R.string.mall_tab_new_products);
        tabTitles.add(newProducts);
    }

    @Override
    public final void resetPage() {
        // The host must be a CMYMainActivity, as the cast after this call requires.
        super.resetPage();
        ((CMYMainActivity)getActivity()).resetPage();
        categories.clear();
        fillTabTitles();
        // Code 207 marks this request, so onResponse treats its reply as the category list.
        sendRequest("product/list", new CMYProductListRequest(buildRequest("",""), "", "", "2", ""), 207);
    }

    private void loadAds(){
        sendRequest("safe-ad/list", new CMYAdRequest("shop"), 208);
    }

    @Override
    public void onTabPageSelected(Integer[] pageCounts,int itemPosition) {
        super.onTabPageSelected(pageCounts,itemPosition);
        // pageCounts[2] is the category tab's counter and is used as the category index. The call
        // from the 207 reply passes all zeros, so category 0 is selected.
        selectedCategory = pageCounts[2];
        CMYGoodsListFragment fragment = (CMYGoodsListFragment) pageFragments
                .get(itemPosition);
        // Before any categories arrive, the page fragment is fetched but nothing is loaded into
        // it.
        if (categories.isEmpty()) {
            return;
        }
        String cateId = categories.get(pageCounts[2]).CategoryID;
        String isTuijian = "0";
        String isZhuanxiao = "0";
        // Page 0 sets isTuijian to "1", page 1 sets isZhuanxiao to "1", and any other page leaves
        // both at "0". Every request uses the selected category.
        if (itemPosition == 0) {
            isTuijian = "1";
        } else if (itemPosition == 1) {
            isZhuanxiao = "1";
        }
        CMYProductListRequest request = new CMYProductListRequest(cateId, isTuijian, "1", isZhuanxiao);
        fragment.loadProducts(request);
    }

    @Override
    public void onResponse(JsonObject jsonObject) {
        // The branch follows the latest request code, not anything in the reply itself.
        switch (pendingRequest.get()) {
            case 207:
                // loadAds runs first and sets the code to 208, so the next reply is handled as the
                // ad list. The rest of this case still runs.
                loadAds();

                ApiJsonArray productArray = jsonObject.getObject("data").getArray("categories");
                List<Object> tabTags = new ArrayList<Object>();
                for (int i = 0 ; i < productArray.length() ; i++){
                    CMYProductCategory category = JsonUtils.fromJson(productArray.getItem(i).toString(), CMYProductCategory.class);
                    categories.add(category);
                    tabTags.add(category.CategoryName);
                }
                // Both lists are reversed together so that category i still matches tab entry i.
                Collections.reverse(categories);
                Collections.reverse(tabTags);
                // The whole name list is added as one entry, which setupTab turns into a drop-down
                // tab. With the two fixed titles this makes three tabs and three pages.
                tabTitles.add(tabTags);
                pageFragments = new ArrayList<Fragment>();
                Integer[] pageCounts = new Integer[tabTitles.size()];
                for (int i = 0; i < tabTitles.size(); i++) {
                    CMYGoodsListFragment fragment = new CMYGoodsListFragment();
                    pageFragments.add(fragment);
                    pageCounts[i] = 0;
                }
                setupTabs(tabTitles, pageFragments);
                // Selects the first page with zeroed counters, which loads category 0 into it.
                onTabPageSelected(pageCounts, 0);
                break;
            case 208:
                ApiJsonArray adArray = jsonObject.getObject("data").getArray("ads");
                // A missing or empty ad list hides the banner frame and returns early.
                if(adArray == null || adArray.length() == 0){
                    placeholderView.findViewById(R.id.flAdContainer).setVisibility(View.GONE);
                    return;
                }
                placeholderView.findViewById(R.id.flAdContainer).setVisibility(View.VISIBLE);
                // The ad manager is shared (quote tab, pop-up pictures): the banners go to this page's views.
                CMYApplication.getInstance().getAdManager().initView(placeholderView,0);
                CMYApplication.getInstance().getAdManager().setBanners(adArray);
                break;
        }
    }

    @Override
    public final void reload() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public final void trackPageStart() {
        super.trackPageStart();
        Intent intent =new Intent(activity,CMYChangeCityActivity.class);
        intent.putExtra("intent_select_type", "mall");
        // Code 156 with type "mall". On RESULT_OK the city label and the page are refreshed; the
        // categories' reply then reloads the ads.
        startActivityForResult(intent, 156);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode   ==   Activity.RESULT_OK){
            switch (requestCode) {
                case    156:
                    if(actionBar != null){
                        actionBar.setSubtitle(CMYApplication.getInstance().getPreferences().getString("select_city_station", "杭州"));
                    }
                    resetPage();
                    break;
                default:
                    break;
            }
        }
    }

    private CMYPopShowImageDialog imageDialog;

    @Override
    public final void trackPageStartAlt() {
        super.trackPageStartAlt();
        if(categories == null || categories.size() == 0){
            ToastManager.getInstance().show(R.string.no_image_now);
            return;
        }
        final CMYProductCategory category = categories.get(selectedCategory);
        if(category != null && category.CategoryPopImg != null && category.CategoryPopImg.size() != 0){
            // A preference keyed by the category name, true by default, decides whether that
            // category's pictures are shown.
            if(CMYApplication.getInstance().getPreferences().getBoolean(category.CategoryName, true)){
                // One dialog is created, and on later calls it is refilled with the current
                // category's pictures.
                if (imageDialog == null) {
                    imageDialog = new CMYPopShowImageDialog(activity, category.CategoryPopImg, category.CategoryName);
                } else {
                    imageDialog.showImages(category.CategoryPopImg, category.CategoryName);
                }
                imageDialog.show();
            }
        }else{
            ToastManager.getInstance().show(R.string.no_image_now);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

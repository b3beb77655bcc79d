/*
 * Inflates two standalone views from order data: an AntShow summary with one row per AntGroup, and
 * a compact mall order summary with an optional product block and a clickable button. Both methods
 * inflate a fresh layout into the shared container field, fill its text from the bean and return
 * that root. The listener given to the constructor is attached only to the mall view's show
 * button. Each call replaces the previous root, so the field refers only to the latest view.
 */
package com.evravex.insurance.activity.order;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravex.common.util.StringUtils;
import com.evravex.insurance.CMYAntGroup;
import com.evravex.insurance.R;
import com.evravex.insurance.application.CMYApplication;
import com.evravex.insurance.bean.CMYAntShow;
import com.evravex.insurance.bean.CMYOrderMallDetail;
import com.evravex.insurance.bean.goods.CMYProduct;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 蚁币展示及商城订单详情视图构建工具
 */
public final class OrderAntShowViewBuilder {
    private LayoutInflater inflater;
    /**
     * Holds the root most recently inflated by either create method; every call overwrites it.
     */
    private LinearLayout container;
    private Resources resources;
    /**
     * Attached to show_btn_layout in createMallDetailView; createAntShowView does not use it.
     */
    private View.OnClickListener clickListener;

    public OrderAntShowViewBuilder(Context context, View.OnClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.clickListener = clickListener;
    }

    /**
     * Returns null, not an empty view, when the AntGroup list is null or empty, even though the
     * title and price were already written into a freshly inflated layout; callers must check for
     * null.
     */
    public final View createAntShowView(CMYAntShow antShow) {
        container = (LinearLayout) inflater.inflate(R.layout.cmy_fragment_ant_godsshow, null);
        TextView contionName = (TextView) container.findViewById(R.id.tv_name);
        TextView contionPrice = (TextView) container.findViewById(R.id.tv_ant_show_price);
        contionName.setText(antShow.Title);
        contionPrice.setText(resources.getString(R.string.ant_ant_symbol) + antShow.Price);
        LinearLayout contionLayout = (LinearLayout) container.findViewById(R.id.ll_antgroup_layout);
        if (antShow.AntGroup == null || antShow.AntGroup.size() <= 0) {
            return null;
        }
        for (int i = 0; i < antShow.AntGroup.size(); i++) {
            CMYAntGroup antGroup = antShow.AntGroup.get(i);
            // Each group gets its own inflated row, appended to ll_antgroup_layout in list order.
            View antGroupView = inflater.inflate(R.layout.cmy_adapter_ant_godsshow, null);
            TextView title = (TextView) antGroupView.findViewById(R.id.tv_group_title);
            title.setText(antGroup.Title);
            ImageView freeBtn = (ImageView) antGroupView.findViewById(R.id.iv_show);
            // Only IsFree equal to 1 shows the iv_show image; any other value hides it with GONE,
            // so the row takes no space for it.
            if (antGroup.IsFree == 1) {
                freeBtn.setVisibility(View.VISIBLE);
            } else {
                freeBtn.setVisibility(View.GONE);
            }
            TextView detail = (TextView) antGroupView.findViewById(R.id.tv_numbers);
            detail.setText(antGroup.Description);
            contionLayout.addView(antGroupView);
        }
        return container;
    }

    /**
     * Fills the dialog layout: the total AntPrice always, the product block only when
     * getAntProduct is non-null, and the insurance city always. With no product, the product views
     * keep whatever visibility the layout declares.
     */
    public final View createMallDetailView(CMYOrderMallDetail orderDetail) {
        container = (LinearLayout) inflater.inflate(R.layout.cmy_mall_order_detail_dialog, null);
        LinearLayout antProductContainer = (LinearLayout) container.findViewById(R.id.mall_product_list);

        TextView antPrice = (TextView) container.findViewById(R.id.tv_mall_order_total_ant);

        // 蚁币商品
        ImageView productImage = (ImageView) container.findViewById(R.id.iv_mall_product);
        TextView productName = (TextView) container.findViewById(R.id.tv_product_name);
        TextView productProperty = (TextView) container.findViewById(R.id.tv_mall_product_property);
        TextView productAntPrice = (TextView) container.findViewById(R.id.tv_mall_product_antprice);
        TextView productRebatePercent = (TextView) container.findViewById(R.id.tv_mall_product_rebate);
        TextView cityText = (TextView) container.findViewById(R.id.tv_mall_order_insurance_city);

        antPrice.setText(resources.getString(R.string.ant_ant_symbol) + orderDetail.getAntPrice());

        CMYProduct antProduct = orderDetail.getAntProduct();
        if (antProduct != null) {
            antProductContainer.setVisibility(View.VISIBLE);
            String sourceStr = CMYApplication.getInstance().getEnvironmentManager().getImageServerUrl();
            // The image URL is the environment's image server base with the product's ListImg
            // appended directly, so ListImg must be a path relative to that base.
            ImageLoader.getInstance().displayImage(sourceStr + antProduct.ListImg, productImage);
            productName.setText(antProduct.Name);
            productProperty.setText(antProduct.PropertyName);
            productAntPrice.setText(resources.getString(R.string.ant_ant_symbol) + antProduct.Price);
            // The rebate line is blank when RebatePercent is empty; otherwise a value of 5 shows
            // as the rebate label followed by 5%.
            productRebatePercent.setText(StringUtils.isEmpty(antProduct.RebatePercent) ? "" : (resources.getString(R.string.ant_rebate_percent) + antProduct.RebatePercent + "%"));
        }
        cityText.setText(orderDetail.InsuranceCity);
        
        View showBtn = container.findViewById(R.id.show_btn_layout);
        // The constructor's listener handles taps on this button; the method returns the same
        // container it just filled.
        showBtn.setOnClickListener(clickListener);
        return container;
    }

}

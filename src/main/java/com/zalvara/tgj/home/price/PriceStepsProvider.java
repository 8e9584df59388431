/*
 * Builds the fixed six-step guide to the inquiry process, shown when the user has no inquiries
 * yet. Each step is a PriceStep with a numbered title and a one-line description.
 */
package com.zalvara.tgj.home.price;

import com.zalvara.tgj.home.price.model.PriceStep;

import java.util.ArrayList;
import java.util.List;

public class PriceStepsProvider {
    public PriceStepsProvider() {
    }

    /**
     * Returns a new list on every call, so callers may change it freely. Steps are added in order
     * 1 to 6, and that order is the order shown on screen.
     */
    public List<PriceStep> getSteps() {
        List<PriceStep> lists = new ArrayList<>();
        PriceStep priceStep = new PriceStep();
        // Each title carries its own number, so reordering the add calls would make the displayed
        // numbers disagree with their positions.
        priceStep.setTitle("1.选择询价类型");
        priceStep.setDescription("根据需要选择询价类型，包括转场服务询价及机械租赁服务询价");
        lists.add(priceStep);

        PriceStep priceStep2 = new PriceStep();
        priceStep2.setTitle("2.填写询价单内容");
        priceStep2.setDescription("根根据询价类型填写实际的需求内容，内容越精准，收到的报价越精准");
        lists.add(priceStep2);

        PriceStep priceStep3 = new PriceStep();
        priceStep3.setTitle("3.提交询价单，等待平台报价");
        priceStep3.setDescription("7*24小时服务，24小时内给予精准报价");
        lists.add(priceStep3);

        PriceStep priceStep4 = new PriceStep();
        priceStep4.setTitle("4.询价单转订单");
        priceStep4.setDescription("若报价符合，则可将询价单直接转化为订单");
        lists.add(priceStep4);

        PriceStep priceStep5 = new PriceStep();
        priceStep5.setTitle("5.签约履约");
        priceStep5.setDescription("线上线下订单签约，合同补充、上传");
        lists.add(priceStep5);

        PriceStep priceStep6 = new PriceStep();
        priceStep6.setTitle("6.结算支付");
        priceStep6.setDescription("支持多种形式多种类的结算支付服务");
        lists.add(priceStep6);

        return lists;
    }
}

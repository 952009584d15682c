package app.apply.deal;

import com.oblaria.httpclient.model.response.DealApplyResp;

import core.common.mvp.Model;

public abstract class BaseRequester {
    /** Accepts a friend application, naming the new friend remarkName. */
    public abstract void applyDeal(String applyId, String remarkName, Model.Callback<DealApplyResp> callback);
}

/*
 * Sends a deal-apply request with the apply id and remark name through HttpClient, tagged with
 * this requester, and turns the JSON reply into one Model.Callback result.
 */
package app.apply.deal;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.DealApplyReq;
import com.oblaria.httpclient.model.response.DealApplyResp;

import core.common.mvp.Model;
import core.net.HttpClient;
import core.net.callback.JsonCallback;

import h.q.a.j.d_2;

public class DealApplier extends BaseRequester {
    @Override
    public void applyDeal(String applyId, String remarkName, final Model.Callback<DealApplyResp> callback) {
        HttpClient.request(this, new DealApplyReq(applyId, remarkName), new JsonCallback<BaseResp<DealApplyResp>>() {
            @Override
            public void b(d_2<BaseResp<DealApplyResp>> response) {
                // After the base handling runs, the message from the response's d() value is
                // handed to onFail.
                super.b(response);
                callback.onFail(response.d().getMessage());
            }

            @Override
            public void c(d_2<BaseResp<DealApplyResp>> response) {
                BaseResp baseResp=response.a();
                DealApplyResp resp= response.a().getData();
                // The reply's flag decides success, not the data, so a successful reply with no
                // data still reaches onSuccess with null.
                if(baseResp.isSuccess())
                    callback.onSuccess(resp);
                else
                    callback.onFail(response.a().getMessage());
            }
        });
    }
}

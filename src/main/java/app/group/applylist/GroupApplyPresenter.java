/*
 * Fetches one page of join applications for a group and narrows it by nickname on the client
 * before passing it on. loadApplyList sends the group id and page number. When a reply arrives, it
 * swaps the page's list for the output of filterByNick, then routes the whole response to the
 * caller's onSuccess or onFailure based on the response's own success flag. Transport failures go
 * straight to the caller's onFailure after the base callback has handled them.
 */
package app.group.applylist;

import android.text.TextUtils;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GroupApplyListReq;
import com.oblaria.httpclient.model.response.GroupApplyListResp;

import core.http.ApiClient;
import core.http.callback.ApiCallback;
import core.http.callback.ResponseCallback;
import h.q.a.j.d_2;

import java.util.ArrayList;
import java.util.List;

public class GroupApplyPresenter extends BaseApplyPresenter {

    @Override
    public void loadApplyList(final String nick, String groupId, int page, final ResponseCallback<GroupApplyListResp> callback) {
        GroupApplyListReq groupApplyListReq = new GroupApplyListReq(groupId, String.valueOf(page));
        ApiClient.send(this, groupApplyListReq, new ApiCallback<BaseResp<GroupApplyListResp>>() {
            @Override
            public void onFailure(d_2<BaseResp<GroupApplyListResp>> response) {
                super.onFailure(response);
                callback.onFailure(response);
            }

            @Override
            public void onSuccess(d_2<BaseResp<GroupApplyListResp>> response) {
                BaseResp<GroupApplyListResp> baseResp = response.a();
                // The request carries no nick, so the list is narrowed here; a refusal carries no data
                if (baseResp.getData() != null)
                    response.a().getData().list = filterByNick(response.a().getData().list, nick);
                // Filtering has already run at this point, so the caller sees the narrowed list on
                // both branches whenever there is data.
                if (baseResp.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }

            }
        });
    }

    /**
     * Keeps, in order, the entries whose nick contains the query as a case-sensitive substring;
     * for example, the query "an" keeps "Dan" but not "Anna". An empty or null query returns the
     * input list itself, not a copy.
     */
    public List<GroupApplyListResp.GroupApply> filterByNick(List<GroupApplyListResp.GroupApply> applies, String nick) {
        List<GroupApplyListResp.GroupApply> data = new ArrayList<>();
        if (TextUtils.isEmpty(nick)) {
            return applies;
        }

        for (int i = 0; i < applies.size(); i++) {
            if (applies.get(i).nick.contains(nick)) {
                data.add(applies.get(i));
            }
        }
        return data;
    }
}

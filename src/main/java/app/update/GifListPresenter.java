/*
 * Loads a paged GIF list of 30 items per page into an adapter with pull-to-refresh, putting a
 * local add item at the head of page one. Refresh resets the page to 1, load-more advances it, and
 * failed or empty pages step it back. Clicks open the GIF manager for the add item and pass other
 * items to the selection listener. The constructor registers on the app event bus, so release must
 * be called to unregister and drop view references.
 */
package app.update;

import android.text.TextUtils;
import android.view.View;

import app.event.GifAddEvent;
import app.view.gif.GifSelectListener;

import com.base.chat.feature.session.gif.GifManagerActivity;
import com.base.chat.widget.emotion.EmojiGifAdapter;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.GifListReq;
import com.oblaria.httpclient.model.response.GifListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.app.AppContext;
import core.net.callback.RefreshCallback;

import java.util.ArrayList;
import java.util.List;

import jwuu.fqchqm.weak.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GifListPresenter {
    public EmojiGifAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * The page last requested; loadGifs changes it before sending and rolls it back on failure.
     */
    public int page = 1;
    public GifSelectListener itemSelectListener;


    public GifListPresenter(EmojiGifAdapter adapter, SmartRefreshLayout refreshLayout, GifSelectListener itemSelectListener) {
        // Guarded so a presenter already on the bus is not registered twice.
        if (!AppContext.getInstance().getEventBus().isRegistered(this)) {
            AppContext.getInstance().getEventBus().register(this);
        }

        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.itemSelectListener = itemSelectListener;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> loadGifs(true));
            refreshLayout.setOnLoadMoreListener(layout -> loadGifs(false));
        }

        bindItemClick();
        // The first page loads at once on construction, without waiting for a pull.
        loadGifs(true);
    }

    public void loadGifs(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        BaseReq<GifListResp> req = new GifListReq(page+"", "30");
        req.setTag(this);
        req.execute(new RefreshCallback<GifListResp>() {
            @Override
            public void d() {
                // Both refresh and load-more indicators are stopped here, since the same callback
                // serves either kind of load.
                super.d();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFail(String msg) {
                // Undoes a load-more increment so the next attempt asks for the same page; page 1
                // is never lowered.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(GifListResp resp) {
                try {
                    if (page == 1) {
                        // When the server list is present, the add item is inserted into that same
                        // list object, which then becomes the adapter's new data.
                        List<GifListResp.GifInfo> list=resp.list != null ? resp.list : new ArrayList<>();
                        GifListResp.GifInfo addInfo=new GifListResp.GifInfo();
                        addInfo.resId= R.drawable.ic_emoji_gif_add;
                        list.add(0,addInfo);

                        if (adapter != null)
                            adapter.setNewData(list);
                    } else {
                        if (adapter != null)
                            adapter.addData(resp.list);
                    }
                    // An empty or null page beyond the first steps the page back, e.g. an empty
                    // page 3 becomes 2 and the next load-more asks for 3 again; on page 1 a
                    // non-null resp.list already holds the add item.
                    List<GifListResp.GifInfo> gifs = resp.list;

                    if (gifs == null || gifs.size() == 0) {
                        if (page > 1) {
                            page--;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void bindItemClick() {
        if (adapter == null) {
            return;
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GifListResp.GifInfo item = (GifListResp.GifInfo) adapter.getItem(position);
                if (item == null) {
                    return;
                }

                // 本地“添加”项（只有资源图、没有封面地址）进入表情管理页
                if (item.resId>0&&TextUtils.isEmpty( item.coverurl)) {
                    GifManagerActivity.start(view.getContext());
                }  else {
                    if (itemSelectListener != null) {
                        itemSelectListener.onGifSelected(item);
                    }
                }
            }
        });
    }

    /**
     * 注销事件订阅并释放 adapter、refreshLayout 等引用
     */
    public void release() {
        if (AppContext.getInstance().getEventBus().isRegistered(this)) {
            AppContext.getInstance().getEventBus().unregister(this);
        }

        // Cleared after unregistering, so later callbacks find null references and skip their
        // adapter and layout work.
        refreshLayout = null;
        adapter = null;
        itemSelectListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGifAddEvent(GifAddEvent event){
        if (refreshLayout != null) {
            // Starts a refresh, which reaches loadGifs(true) through the listener set in the
            // constructor and reloads page 1.
            refreshLayout.autoRefresh();
        }
    }
}

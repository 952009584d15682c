/*
 * The constructor fetches the create limit at once, so limit stays Integer.MAX_VALUE (no cap)
 * until that answers, and for good if it fails. setupViews and setHeaderViews must run before
 * search and create, because their callbacks use catalog and the two text fields. picked holds the
 * chosen uids as strings and drives both the check marks and the join request. detach cancels both
 * models' requests and drops the view.
 */
package app.group.create.data;

import android.icu.text.Transliterator;
import android.text.TextUtils;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.ContactsCatalogView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.oblaria.httpclient.model.response.MailListResp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.contact.ContactStore;
import app.group.invitemember.model.InviteMemberModel;
import app.update.StringUtils;
import core.base.mvp.BaseModel;
import core.common.toast.Toasts;
import core.net.HttpClient;

/**
 * The create-group screen's contacts: the signed-in user's friends by initial beside the catalog
 * index, picked up to the create limit; create makes the group from the name and description
 * fields, then has the picked friends join it, and closes the screen.
 */
public class ContactsPresenter {
    /**
     * ICU transform that turns Han characters into Latin letters and then strips accents to plain
     * ASCII, so initial can file such names under A to Z.
     */
    private static final Transliterator LATIN = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private CreateGroupView view;
    private final CreateGroupPresenter data = new CreateGroupPresenter();
    private final InviteMemberModel joiner = new InviteMemberModel();
    /**
     * Uids of the chosen friends as String.valueOf(uid), in pick order. convert and pick both
     * compare in that form.
     */
    public final List<String> picked = new ArrayList<>();
    private int limit = Integer.MAX_VALUE;
    private TextView descView;
    private TextView nameView;
    private ContactsCatalogView catalog;

    public final BaseQuickAdapter<MailListResp.Friend, BaseViewHolder> adapter =
            new BaseQuickAdapter<MailListResp.Friend, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice) {
                @Override
                protected void convert(BaseViewHolder helper, MailListResp.Friend item) {
                    CheckedTextView name = helper.getView(android.R.id.text1);
                    name.setText(name(item));
                    // Re-run on each notifyItemChanged, so the row's check mark follows picked.
                    name.setChecked(picked.contains(String.valueOf(item.uid)));
                }
            };

    public ContactsPresenter(CreateGroupView view) {
        this.view = view;
        adapter.setOnItemClickListener((a, v, position) -> pick(position));
        data.loadCreateLimit(new BaseModel.ResultCallback<CreateGroupLimitResp>() {
            @Override
            public void onSuccess(CreateGroupLimitResp resp) {
                limit = resp.limit;
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        });
    }

    private static String name(MailListResp.Friend friend) {
        return !TextUtils.isEmpty(friend.remarkname) ? friend.remarkname : StringUtils.formatNick(friend.nick);
    }

    /** The first letter of the name in Latin script, or "#". */
    private static String initial(MailListResp.Friend friend) {
        // Uppercases the transliterated name and keeps its first character only if it is A to Z.
        // For example, "émile" gives "EMILE" and so "E", "3cats" gives "#", and an empty name
        // gives "#".
        String latin = LATIN.transliterate(name(friend)).toUpperCase();
        return !latin.isEmpty() && latin.charAt(0) >= 'A' && latin.charAt(0) <= 'Z' ? latin.substring(0, 1) : "#";
    }

    public void setupViews(final RecyclerView list, ContactsCatalogView catalog) {
        this.catalog = catalog;
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // Scrolls the first friend whose initial matches the tapped letter to the top. This relies
        // on the list being sorted by initial; a letter with no match leaves the list where it is.
        catalog.setOnLetterClickListener(letter -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (initial(adapter.getData().get(i)).equals(letter)) {
                    ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    public void setHeaderViews(TextView descView, TextView nameView) {
        this.descView = descView;
        this.nameView = nameView;
    }

    public void search(final String keyword) {
        data.loadFriends(keyword, new BaseModel.ResultCallback<List<MailListResp.Friend>>() {
            @Override
            public void onSuccess(List<MailListResp.Friend> friends) {
                // Works out each initial once, keyed by object identity, so the sort and the
                // letter list neither transliterate again per comparison nor depend on Friend's
                // equals.
                Map<MailListResp.Friend, String> initials = new IdentityHashMap<>();
                for (MailListResp.Friend friend : friends) initials.put(friend, initial(friend));
                // Sorts in place by initial, then by display name. "#" sorts before "A" as a
                // string, so names without a Latin initial come first.
                friends.sort(Comparator.comparing((MailListResp.Friend friend) -> initials.get(friend)).thenComparing(ContactsPresenter::name));
                // Only the unfiltered list is stored app-wide, so a keyword search never shrinks
                // ContactStore.
                if (TextUtils.isEmpty(keyword)) ContactStore.setFriends(friends);
                adapter.setNewData(friends);
                // LinkedHashSet keeps first-seen order, which is the sorted order, and drops
                // repeats: initials #, A, A, B give the letters [#, A, B].
                Set<String> letters = new LinkedHashSet<>();
                for (MailListResp.Friend friend : friends) letters.add(initials.get(friend));
                catalog.setLetters(new ArrayList<>(letters));
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        });
    }

    private void pick(int position) {
        String uid = String.valueOf(adapter.getData().get(position).uid);
        // remove returns true when the uid was already picked, so a second tap unpicks it; only a
        // new pick is checked against limit. With limit 3 and three picked, tapping a picked
        // friend frees a slot, while tapping another shows the toast and changes nothing.
        if (!picked.remove(uid)) {
            if (picked.size() >= limit) {
                Toasts.show("最多选择" + limit + "个");
                return;
            }
            picked.add(uid);
        }
        // Redraws just that row so its check mark matches picked.
        adapter.notifyItemChanged(position);
    }

    /** Makes the group from the name and description fields, then has the picked friends join it. */
    public void create() {
        data.createGroup(nameView.getText().toString(), descView.getText().toString(), new BaseModel.ResultCallback<CreateGroupResp>() {
            @Override
            public void onSuccess(CreateGroupResp group) {
                // With nobody picked there is nothing to join, so the screen closes at once.
                if (picked.isEmpty()) {
                    view.close();
                    return;
                }
                // Sends every picked uid in one comma-joined string: picks 12 and 40 become
                // "12,40".
                joiner.joinGroup(String.valueOf(group.groupid), TextUtils.join(",", picked), new base.mvp.model.BaseModel.Callback<String>() {
                    @Override
                    public void onSuccess(String joined) {
                    }

                    @Override
                    public void onError(String msg) {
                        Toasts.show(msg);
                    }

                    @Override
                    public void onComplete() {
                        view.close();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // A failed create only shows the message; the screen stays open and picked is
                // kept, so create can be called again.
                Toasts.show(msg);
            }
        });
    }

    /**
     * Cancels pending requests of both models by passing each model object to HttpClient.cancel,
     * then drops the view reference.
     */
    public void detach() {
        HttpClient.cancel(data);
        HttpClient.cancel(joiner);
        view = null;
    }
}

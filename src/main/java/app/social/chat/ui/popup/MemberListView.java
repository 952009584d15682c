package app.social.chat.ui.popup;

public interface MemberListView {
    /** A member was removed, muted or had their role changed. */
    void onMemberChanged();
}

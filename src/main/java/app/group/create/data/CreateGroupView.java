package app.group.create.data;

public interface CreateGroupView {
    /** The group is made: the screen closes. */
    void close();
}

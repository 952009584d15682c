/*
 * Contract for deleting the friend with the given numeric user id.
 */
package app.friend.remove;

import core.common.mvp.Model;

public abstract class BaseRequester {
    public abstract void deleteFriend(int userId, Model.Callback<String> callback);
}

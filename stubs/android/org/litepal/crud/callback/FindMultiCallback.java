/*
 * Stand-in for LitePal (org.litepal): the answer of an asynchronous find, given on the main thread.
 */
package org.litepal.crud.callback;

import java.util.List;

public interface FindMultiCallback<T> {
    void onFinish(List<T> t);
}

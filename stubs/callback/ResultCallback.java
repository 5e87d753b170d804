// Stand-in for the app maker's SDK request callback.
package callback;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, T data);
}

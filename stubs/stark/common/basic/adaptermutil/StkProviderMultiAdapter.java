// Stand-in for the app maker's SDK multi-type adapter, on the real BRVAH provider adapter. The
// maker's adapter can mix ad rows into a grid of spanCount columns; ads are not rebuilt, so every
// item is a content row of view type 1, the type the content providers register.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public StkProviderMultiAdapter() {
    }

    public StkProviderMultiAdapter(int spanCount) {
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }
}

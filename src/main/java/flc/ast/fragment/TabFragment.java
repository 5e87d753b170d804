/*
 * Fragment page that lists the resources of one tag. newInstance stores a hashid in the arguments.
 * onCreateView builds a vertical list with a TypeAdapter and asks StkResApi for resources, using a
 * URL that ends with that hashid. It puts the result in the list only when the call succeeds.
 * Tapping a row opens BaseWebviewActivity with that row's URL and name.
 */
package flc.ast.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.adapter.TypeAdapter;

import hfqz.wmmh.zsjf.R;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

/**
 * One page of the types screen: the resources of one tag. A row opens its web page.
 */
public class TabFragment extends Fragment {
    private static final String KEY_HASHID = "hashid";

    /**
     * This is an instance method. It returns a new fragment and leaves the receiver untouched, and
     * only the returned fragment carries the hashid.
     */
    public TabFragment newInstance(String hashid) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putString(KEY_HASHID, hashid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_tab, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        TypeAdapter adapter = new TypeAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            StkResBean bean = adapter.getItem(position);
            BaseWebviewActivity.open(getContext(), bean.getUrl(), bean.getName());
        });
        // requireArguments throws if the fragment was made without newInstance's arguments. When
        // the call fails, the list stays empty.
        StkResApi.getTagResourceList(getViewLifecycleOwner(), "http://service.example/api/tag/getTagResourceList/"
                        + requireArguments().getString(KEY_HASHID), StkResApi.createParamMap(1, 10), false,
                (success, msg, data) -> {
                    if (success) {
                        adapter.setList(data);
                    }
                });
        return list;
    }
}

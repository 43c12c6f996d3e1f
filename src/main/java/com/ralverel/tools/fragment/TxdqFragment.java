/*
 * Loads one avatar category's album list by cutting fields out of the site's HTML and shows it in
 * a grid. onCreateView builds the adapter over listmap, wires the pull-up loader and calls load
 * for page 1. Each load fetches a list page, splits it into album blocks, reads url, name and
 * cover from each with Utils.JieQu, and appends them as maps. page advances after each successful
 * response, so the next pull-up fetches the following list page. A tapped album passes its url and
 * name to AvatarTwoActivity.
 */
package com.ralverel.tools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ralverel.tools.AvatarTwoActivity;
import com.ralverel.tools.adapter.TxdqAdapter;
import com.ralverel.tools.databinding.FragmentTxdqBinding;
import com.ralverel.tools.utils.RequestNetwork;
import com.ralverel.tools.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One avatar category's albums, a page at a time; pulling up loads the next page and an album
 * tapped opens its avatars in AvatarTwoActivity.
 */
public class TxdqFragment extends Fragment {
    private static final String SITE = "https://www.woyaogexing.com";
    /**
     * The category's path segment after /touxiang/, fixed when the fragment is constructed.
     */
    private final String category;
    private FragmentTxdqBinding binding;
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private TxdqAdapter adapter;
    /**
     * Number of the next list page to fetch; 1 maps to the category's root path.
     */
    private int page = 1;

    public TxdqFragment(String category) {
        this.category = category;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTxdqBinding.inflate(inflater, container, false);
        adapter = new TxdqAdapter(requireContext(), listmap);
        adapter.setmOnItemClickListener((view, position) -> {
            Intent intent = new Intent(requireContext(), AvatarTwoActivity.class);
            intent.putExtra("url", String.valueOf(listmap.get(position).get("url")));
            intent.putExtra("name", String.valueOf(listmap.get(position).get("name")));
            startActivity(intent);
        });
        binding.rv.setAdapter(adapter);
        binding.srl.setEnableRefresh(false);
        binding.srl.setOnLoadMoreListener(refreshLayout -> load());
        load();
        return binding.getRoot();
    }

    /** Requests the list page (the category's first page, then index_<n>.html) and appends its albums. */
    private void load() {
        // Every tab loads at once, so each keeps its own loading dialog rather than the shared one.
        Utils.LoadingDialog(requireContext());
        // Read right after LoadingDialog, while the field still holds the dialog just created. The
        // callbacks close this local copy, not the field.
        AlertDialog dialog = Utils.loadDialog;
        // Example: category abc with page 3 gives SITE/touxiang/abc/index_3.html, and page 1 gives
        // SITE/touxiang/abc/.
        String url = SITE + "/touxiang/" + category + "/" + (page == 1 ? "" : "index_" + page + ".html");
        new RequestNetwork(requireActivity()).startRequestNetwork("GET", url, "", new RequestNetwork.RequestListener() {
            @Override
            public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
                dialog.dismiss();
                // The dialog is closed first. A response that arrives after the fragment is
                // detached is then dropped, before requireContext could throw
                // IllegalStateException.
                if (!isAdded()) {
                    return;
                }
                String[] items = response.split("<div class=\"txList");
                // items[0] is the markup before the first album.
                for (int i = 1; i < items.length; i++) {
                    HashMap<String, Object> map = new HashMap<>();
                    // Each field is the first attribute of that name in the block. The link is
                    // site-relative and gets SITE in front; the cover src gets https: in front. If
                    // a block lacks an attribute, JieQu returns an empty string, so url becomes
                    // just SITE and cover just https:.
                    map.put("url", SITE + Utils.JieQu(requireContext(), items[i], "href=\"", "\""));
                    map.put("name", Utils.JieQu(requireContext(), items[i], "title=\"", "\""));
                    map.put("cover", "https:" + Utils.JieQu(requireContext(), items[i], "src=\"", "\""));
                    listmap.add(map);
                }
                // page advances on any successful response, whether or not the page held albums.
                page++;
                adapter.notifyDataSetChanged();
                binding.srl.finishLoadMore();
            }

            @Override
            public void onErrorResponse(String tag, String message) {
                dialog.dismiss();
                // A failed load leaves page unchanged, so pulling again retries the same list
                // page.
                binding.srl.finishLoadMore(false);
            }
        });
    }
}

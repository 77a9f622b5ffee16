/*
 * Shows a paged list of team members, fetched from one of two endpoints, with pull-to-refresh and
 * load-more. Refresh calls getListData(false) and load-more calls getListData(true). Each call
 * builds a JSON request from the fields the constructors and setters fill, posts it, and on
 * success either replaces or extends the adapter's rows. The shared page counter links consecutive
 * calls, and is_load lets onResume trigger a reload until the first success. The constructor
 * values survive recreation through onSaveInstanceState and onCreate, and tapping a row's item_box
 * opens that member in TeamDetails.
 */
package com.lordalia.chatproject.TfFragment.Team;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heituwangl.www.R;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.base.LazyLoadViewBindingFragment;
import com.lordalia.chatproject.entity.TeamListItemBean;
import com.lordalia.chatproject.network.model.BasicResponse;

import java.util.List;

import LogUtils.Logger2;

import app.net.ResultCallback;
import app.net.ChatApi;

import ui.binding.RecyclerListBinding;

import EventReporter.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamBaseListFragment extends LazyLoadViewBindingFragment<RecyclerListBinding> {

    private TeamAdapter adapter;
    /**
     * Inflated on every initView but attached only to the top-level list; a non-search success
     * writes the two totals into it whether or not it is shown.
     */
    private View headerView;
    private String team;

    /**
     * Set by the first successful response; until then every onResume calls reload.
     */
    private boolean is_load = false;
    /**
     * When true, the search endpoint is used and userId is added to the request.
     */
    private boolean is_search = false;

    /**
     * Next page for load-more; refresh resets it to 1 and every success, even an empty one,
     * advances it.
     */
    private int page = 1;

    /**
     * Non-zero only when the list is scoped to one member; it is then sent as the id parameter and
     * the header is left out.
     */
    private int id = 0;

    private final String limit = "20";

    private String userId = "";

    /**
     * A non-empty wallet type makes the request send blank dates; only an empty one sends
     * start_time and end_time.
     */
    private String walletType = "1";

    private String start_time = "";

    private String end_time = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String endTime) {
        this.end_time = endTime;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Event-bus delivery stops as soon as the page pauses, and onStop unregisters again.
        ToastUtils.unregisterEventBus(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerEventBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        ToastUtils.unregisterEventBus(this);
    }

    public TeamBaseListFragment(String team) {
        this.team = team;
    }

    public TeamBaseListFragment(String team, int id) {
        this.team = team;
        this.id = id;
    }

    public TeamBaseListFragment(String team, boolean is_search, String userId) {
        this.team = team;
        this.is_search = is_search;
        this.userId = userId;
    }

    public TeamBaseListFragment() {
    }

    /** The constructor's values are kept, so a page that the system recreates lists the same members. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("team", team);
        outState.putInt("id", id);
        outState.putBoolean("is_search", is_search);
        outState.putString("userId", userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are restored only on recreation; otherwise the constructor's values stand.
        if (savedInstanceState != null) {
            team = savedInstanceState.getString("team");
            id = savedInstanceState.getInt("id");
            is_search = savedInstanceState.getBoolean("is_search");
            userId = savedInstanceState.getString("userId");
        }
    }


    @Override
    public RecyclerListBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RecyclerListBinding.inflate(inflater, container);
    }

    @Override
    public void initEvent() {
        // Refresh always asks for page 1, while load-more asks for the current page counter.
        binding.recyclerView.setOnRefreshListener(this::loadFirstPage);
        binding.recyclerView.setOnLoadMoreListener(this::loadNextPage);
    }

    @Override
    public void initView(View view) {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.tf_layout_team_item_head, null);
        // The header is added only to the plain team list, not to a search or a single member's
        // list.
        if (is_search || id != 0) {
        } else {
            binding.recyclerView.addHeaderView(headerView);
        }
        adapter = new TeamAdapter(getActivity(), team);
        binding.recyclerView.setLoadMoreEnabled(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnItemChildClickListener(this::OnItemChildClick);
    }

    @Override
    public void initData() {
    }

    private void loadFirstPage() {
        getListData(false);
    }

    private void loadNextPage() {
        getListData(true);
    }

    private void OnItemChildClick(View view, int position) {
        // Only item_box taps react; the row at position is cast to TeamListItemBean.Data and
        // opened with request code 1.
        if (view.getId() == R.id.item_box) {
            TeamDetails teamDetails = new TeamDetails((TeamListItemBean.Data) adapter.getData().get(position));
            presentFragment(teamDetails, 1);
        }
    }

    /** Ends the refresh or the load-more that a failed request started. */
    private void endLoading(boolean isLoadMore) {
        // A failure can arrive after the view is gone, so nothing is touched then.
        if (binding.recyclerView == null) {
            return;
        }
        if (isLoadMore) {
            binding.recyclerView.loadMoreComplete();
        } else {
            binding.recyclerView.setRefreshing(false);
        }
    }

    /**
     * 团队成员列表
     *
     * @param isLoadMore false刷新 true加载更多
     */
    public void getListData(final boolean isLoadMore) {
        // Example: refresh sends page 1 and a success sets page to 2; load-more then sends 2 and
        // raises it to 3.
        if (!isLoadMore) {
            page = 1;
        }
        String url = "api/user_info/getMemberTeam";
        JSONObject params = new JSONObject();
        try {
            if (is_search) {
                params.put("userId", userId);
            }
            params.put("page", String.valueOf(isLoadMore ? page : 1));
            params.put("limit", limit);
            params.put("walletType", walletType);
            // Example: walletType "" sends the set start_time and end_time, while "1" sends both
            // as blanks.
            if (walletType.equals("")) {
                params.put("start_time", start_time);
                params.put("end_time", end_time);
            } else {
                params.put("start_time", "");
                params.put("end_time", "");
            }

            if (id != 0) {
                params.put("id", id);
            }

            params.put("team", team);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so no request goes out.
            throw new RuntimeException(e);
        }

        Logger2.d("tfgg", Constants.UID);
        Logger2.d("tfgg", params.toString());

        // The plain endpoint returns a wrapper holding the rows plus two totals; the search
        // endpoint returns a bare list of rows.
        if (!is_search) {
            ChatApi.getInstance(activity).httpUtils.postRequestASync(url, params, new ResultCallback<BasicResponse<TeamListItemBean>>() {
                @Override
                public void onSucceed(BasicResponse<TeamListItemBean> response, String msg) {
                    if (binding.recyclerView == null) {
                        return;
                    }
                    is_load = true;
                    Logger2.d("tfgg", response.getData().getData().toString());
                    Logger2.d("tfgg", String.valueOf(response.getData().getData().size()));
                    Logger2.d("tfgg", String.valueOf(page));
                    // An empty load-more page ends load-more; a non-empty one appends rows.
                    if (isLoadMore) {
                        if (response.getData().getData().size() == 0) {
                            binding.recyclerView.loadMoreEnd();
                        } else {
                            adapter.addData(response.getData().getData());
                            binding.recyclerView.loadMoreComplete();
                        }
                    } else {
                        // On refresh, an empty result shows the empty-data layout and rows hide
                        // the state view; either way the spinner stops and the rows are replaced.
                        if (response.getData().getData().size() == 0) {
                            if (page == 1) {
                                binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                            }
                        } else {
                            binding.recyclerView.setStateViewEnabled(false);
                        }
                        binding.recyclerView.setRefreshing(false);
                        adapter.setNewData(response.getData().getData());
                    }
                    ((TextView) headerView.findViewById(R.id.shejiao_num)).setText(String.valueOf(response.getData().getFenyongs()));
                    ((TextView) headerView.findViewById(R.id.chongzhi_num)).setText(String.valueOf(response.getData().getChongzhis()));
                    page++;
                }

                @Override
                public void onFail(String error) {
                    // Hides any dialog and stops whichever spinner this request started.
                    hiddenDialog();
                    endLoading(isLoadMore);
                }
            });
        } else {
            url = "api/user_info/getMemberTeamSousuo";
            ChatApi.getInstance(activity).httpUtils.postRequestASync(url, params, new ResultCallback<BasicResponse<List<TeamListItemBean.Data>>>() {
                @Override
                public void onSucceed(BasicResponse<List<TeamListItemBean.Data>> response, String msg) {
                    is_load = true;
                    if (binding.recyclerView == null) {
                        return;
                    }
                    Logger2.d("tfgg", response.getData().toString());
                    if (isLoadMore) {
                        if (response.getData().size() == 0) {
                            binding.recyclerView.loadMoreEnd();
                        } else {
                            adapter.addData(response.getData());
                            binding.recyclerView.loadMoreComplete();
                        }
                    } else {
                        if (response.getData().size() == 0) {
                            if (page == 1) {
                                binding.recyclerView.setStateView(R.layout.tf_layout_empty_data);
                            }
                        } else {
                            binding.recyclerView.setStateViewEnabled(false);
                        }
                        binding.recyclerView.setRefreshing(false);
                        adapter.setNewData(response.getData());
                    }
                    page++;
                }

                @Override
                public void onFail(String error) {
                    hiddenDialog();
                    endLoading(isLoadMore);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only once; after any success, resuming again does not refresh.
        if (!is_load) {
            reload();
        }
    }

    /**
     * Resets the page and shows the spinner; it does not call getListData itself.
     */
    public void reload() {
        page = 1;
        Logger2.d("tfgg", "reload");
        binding.recyclerView.setRefreshing(true);
    }

    public void setTeam(String team) {
        this.team = team;
    }

    /**
     * Sets which page the next load-more requests.
     */
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // The default ViewModel factory receives no extras from this fragment.
        return CreationExtras.Empty.INSTANCE;
    }

    /** The list's refresh and row buttons, for the shared callback dispatchers. */
    public static void loadFirstPage(TeamBaseListFragment fragment) {
        fragment.loadFirstPage();
    }

    /**
     * Forwards to the private click handler, so only item_box taps open details.
     */
    public static void onItemChildClick(TeamBaseListFragment fragment, View view, int position) {
        fragment.OnItemChildClick(view, position);
    }
}

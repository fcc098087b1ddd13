/*
 * Shows a family ranking for one time range in a six-column grid, with the first three entries
 * side by side above full-width rows. The presenter is created lazily in getPresenter.
 * onCreateContent then reads the time range from the arguments, sets it on the presenter, and
 * wires the refresh layout and two concatenated adapters. First load, pull to refresh, becoming
 * visible and load-more gestures all call into the presenter. The presenter answers through
 * showRankings and requestDataFinish.
 */
package z.y.c.family.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ConcatAdapter
import com.app.activity.BaseFragment
import com.app.model.protocol.bean.Family
import com.app.util.TimeEnum
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.functions.Function1 as Transformer
import java.io.Serializable
import app.image.BasePresenter
import app.family.rank.FamilyRankAdapter
import app.family.rank.FamilyRankAdapter2 as FamilyRankBottomAdapter
import app.family.rank.FamilyRankPresenter
import app.family.rank.FamilyRankView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.threadpool.ThreadManager
import z.y.c.family.R

class RankForFamilyFragment : BaseFragment(), FamilyRankView {
    companion object Factory {
        /**
         * The time range goes into the arguments bundle under the key that onCreateContent reads
         * back.
         */
        fun newInstance(time: TimeEnum): RankForFamilyFragment = RankForFamilyFragment().apply {
            arguments = Bundle().apply { this.putSerializable("time", time) }
        }
    }

    // The first three entries share one row; every other entry fills a whole row.
    class RankSpanSizeLookup : GridLayoutManager.SpanSizeLookup(){
        override fun getSpanSize(position: Int): Int {
            // With six spans, size 2 fits positions 0, 1 and 2 on one row (3 × 2 = 6), and size 6
            // gives every later position a full row.
            return if ( position == 0 || position == 1 || position == 2 ) 2 else 6
        }
    }

    private lateinit var presenter: FamilyRankPresenter
    private lateinit var rv: RecyclerView
    private var refreshLayout: SmartRefreshLayout? = null
    private var headAdapter: FamilyRankAdapter? = null
    private var bottomAdapter: FamilyRankBottomAdapter? = null
    private lateinit var adapter: ConcatAdapter
    /**
     * Holds an optional listener that showRankings calls; onDestroy clears it so the fragment
     * stops referencing it.
     */
    private var loadMoreDataCallback: Transformer<in Boolean, Unit>? = null

    fun setLoadMoreCallback(cb: Transformer<in Boolean, Unit>) {
        loadMoreDataCallback = cb
    }

    override fun onFirstLoad() {
        super.onFirstLoad()
        presenter.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        presenter.loadMore()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        presenter.refresh()
    }

    override fun onCreateContent(bundle: Bundle?) {
        super.onCreateContent(bundle)
        val time: Serializable? = arguments?.getSerializable("time")
        // Without a time range the method returns before inflating the layout, so rv,
        // refreshLayout and the adapters are never set.
        if ( time == null ) return
        presenter.setTimeRange(time as TimeEnum)

        setContentView(R.layout.framgent_rank_for_family)
        rv = findViewById(R.id.rv)
        refreshLayout = findViewById(R.id.smart_refreshLayout)
        // The fragment itself is the listener, so pulls reach onRefresh and onLoadMore.
        refreshLayout!!.setOnRefreshLoadMoreListener(this)

        val lm = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
        lm.setSpanSizeLookup(RankSpanSizeLookup())
        val holder = Unit
        rv.layoutManager = lm
        headAdapter = FamilyRankAdapter(presenter)
        bottomAdapter = FamilyRankBottomAdapter(presenter)
        // Head items come first in the combined list, so the span lookup's positions count across
        // both adapters.
        adapter = ConcatAdapter(headAdapter, bottomAdapter)
        rv.adapter = adapter
    }

    override fun onDestroy() {
        loadMoreDataCallback = null
        super.onDestroy()
    }

    override fun onFragmentVisibleChange(visible: Boolean) {
        super.onFragmentVisibleChange(visible)
        if (visible) {
            presenter.refresh()
        }
    }

    override fun requestDataFinish() {
        ThreadManager.getInstance().getExecutor().execute {
            refreshLayout?.finishRefresh()
            refreshLayout?.finishLoadMore()
            hideProgress()
        }
    }

    override fun showRankings(head: MutableList<Family>, bottom: MutableList<Family>) {
        // Tells the listener whether the bottom list came back empty before either adapter gets
        // the new data.
        loadMoreDataCallback?.invoke(bottom.isEmpty())
        headAdapter?.setData(head)
        bottomAdapter?.setData(bottom)
        headAdapter?.notifyDataSetChanged()
        bottomAdapter?.notifyDataSetChanged()
    }

    override fun getPresenter(): BasePresenter {
        // The presenter is built on the first call only; later calls return the same instance.
        if (!this::presenter.isInitialized) {
            presenter = FamilyRankPresenter(this)
        }
        return presenter
    }
}

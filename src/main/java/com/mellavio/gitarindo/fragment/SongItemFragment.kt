/*
 * Lists the songs of one type from a local database, sorted by a saved preference and narrowed by
 * the text typed in the search box. Pull-to-refresh fetches all data from the remote API and
 * merges songs into the database: a song is updated if its id already exists and inserted
 * otherwise. The same sync empties and refills the creator and about tables, then reloads the list
 * from the database. onCreate sets up the database helper before any view callback reads from it.
 * Each load builds a new adapter, and sorting and filtering then act on that adapter and its list.
 */
package com.mellavio.gitarindo.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.mellavio.gitarindo.R
import com.mellavio.gitarindo.adapter.SongDataAdapter
import com.mellavio.gitarindo.databinding.FragmentSongItemBinding
import com.mellavio.gitarindo.models.BerandaModel
import com.mellavio.gitarindo.models.SongDatum
import com.mellavio.gitarindo.utils.Config
import com.mellavio.gitarindo.utils.Constants
import com.mellavio.gitarindo.utils.DatabaseHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections

class SongItemFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener,
    TextWatcher {
    private var _binding: FragmentSongItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Read from the "typeSong" argument (default 0) and passed to getSongData to choose which
     * songs to list.
     */
    var TYPE_SONG: Int? = null
    var songDataAdapter: SongDataAdapter? = null
    var songInfoModelList: MutableList<SongDatum>? = null

    var databaseHelper: DatabaseHelper? = null

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        databaseHelper = DatabaseHelper(activity)
        // Done once per fragment instance, so the loads in onViewCreated and onResume can query
        // the database.
        databaseHelper!!.initializeDataBase()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentSongItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TYPE_SONG = requireArguments().getInt("typeSong", 0)

        binding.swipeContainer.setOnRefreshListener(this)


        binding.swipeContainer
            .setColorSchemeResources(R.color.colorAccent2, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // The spinner is shown before the first load, and loadSongData turns it off when it ends.
        binding.swipeContainer.isRefreshing = true
        loadSongData(TYPE_SONG)

        binding.BtnMore.setOnClickListener {
            showPopup(it)
        }

        // The fragment is its own TextWatcher, so each edit runs the adapter's filter.
        binding.etSearch.addTextChangedListener(this)
    }

    //service
    private fun cekData(typeSong: Int?) {

        val ri = Config.loadRetrofit(Constants.API_URL)
        val call = ri?.getAllData("SWhzYW5CYWRydXphbWFuR0JJMjAyMg")

        call?.enqueue(object : Callback<BerandaModel> {
            override fun onResponse(
                call: Call<BerandaModel>,
                response: Response<BerandaModel>
            ) {

                if (response.body() != null) {
                    if (response.body()?.status == 1) {
                        // Creators and about data are replaced in full, while songs are merged by
                        // id so that existing rows are updated rather than duplicated.
                        databaseHelper?.deleteAll("creator_tb")
                        databaseHelper?.deleteAll("about_tb")

                        // Status 1 needs both songData and creatorData to be non-null; the !!
                        // throws otherwise.
                        for (datum in response.body()?.songData!!) {
                            // A null helper gives false here, which leads to the insert branch.
                            val exists = databaseHelper?.checkIdInDb(datum?.id!!) ?: false

                            if (exists) databaseHelper?.updateSong(datum) else databaseHelper?.saveSongToDb(
                                datum
                            )

                            // Runs inside the loop, so the same value is written once per song and
                            // not at all when the song list is empty.
                            databaseHelper?.updateLastSync(response.body()?.lastSyncSong)
                        }

                        for (data in response.body()?.creatorData!!) {
                            databaseHelper?.saveCreatorToDb(data)
                        }

                        databaseHelper?.saveAboutToDb(response.body()?.aboutData)

                        // Reloads from the database rather than from the response, so the list
                        // shows the merged local state; a view destroyed meanwhile reloads on its
                        // next resume.
                        if (_binding != null) loadSongData(typeSong)
                    }

                }
                // A null body or a status other than 1 stops the spinner too.
                _binding?.swipeContainer?.isRefreshing = false
            }

            override fun onFailure(call: Call<BerandaModel>, t: Throwable) {
                Log.e("Error:", "CekData:" + t.localizedMessage)

                // This callback can arrive after the view is destroyed, when there is no spinner.
                _binding?.swipeContainer?.isRefreshing = false

            }
        })
    }

    private fun loadSongData(typeSong: Int?) {
        // Each call rereads the list for typeSong and wraps it in a new adapter, so the sort below
        // reorders the same list object the adapter shows.
        songInfoModelList = databaseHelper!!.getSongData(typeSong)
        binding.TVEmpty.visibility = View.GONE

        songDataAdapter = SongDataAdapter(activity, songInfoModelList)
        if (activity != null) {
            // SORT_TYPE 2 sorts newest first, 1 sorts by name, and any other value uses the
            // default order; for example, a saved 2 puts ids in descending order.
            if (Config.getPreferenceInt(requireActivity(), "SORT_TYPE", 0) == 2) sortListByNew()
            else if (Config.getPreferenceInt(requireActivity(), "SORT_TYPE", 0) == 1) sortListByJudul()
            else sortListByDefault()
        } else {
            sortListByDefault()
        }

        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        binding.RVList.layoutManager = layoutManager
        binding.RVList.adapter = songDataAdapter
        songDataAdapter!!.notifyDataSetChanged()

        // Ends the spinner for both the first load and the refresh path.
        binding.swipeContainer.isRefreshing = false
    }

    private fun sortListByNew() {
        // Newest means the higher id comes first: ids 3, 7, 5 become 7, 5, 3. A null id throws.
        Collections.sort(songInfoModelList) { item1, item2 ->
            when {
                item1?.id!! < item2?.id!! -> 1
                item1?.id!! > item2?.id!! -> -1
                else -> 0
            }
        }
        songDataAdapter?.notifyDataSetChanged()
    }

    private fun sortListByDefault() {
        // Ascending id order: ids 3, 7, 5 become 3, 5, 7.
        Collections.sort(songInfoModelList) { item1, item2 ->
            when {
                item1?.id!! < item2?.id!! -> -1
                item1?.id!! > item2?.id!! -> 1
                else -> 0
            }
        }

        songDataAdapter?.notifyDataSetChanged()
    }

    private fun sortListByJudul() {
        Collections.sort(songInfoModelList) { item1, item2 ->
            item1?.name!!.compareTo(item2?.name.toString())

        }

        songDataAdapter?.notifyDataSetChanged()
    }


    override fun onResume() {
        super.onResume()
        // Rereads the database on every resume, which picks up rows written by a sync while the
        // fragment was away.
        loadSongData(requireArguments().getInt("typeSong", 0))
    }

    override fun onRefresh() {
        // Called on a swipe, when SwipeRefreshLayout is already showing its spinner; cekData hides
        // the spinner when the sync ends.
        cekData(requireArguments().getInt("typeSong", 0))
    }

    private fun showPopup(view: View) {
        val popup = PopupMenu(activity, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.popup_menu, popup.menu)
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    /**
     * The chosen sort is applied at once and saved, so the next loadSongData applies it again. The
     * method returns true for any item, including ids that match no branch.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        when (menuItem?.itemId) {
            R.id.menu_default -> {
                sortListByDefault()
                Config.setPreferenceInt(activity, "SORT_TYPE", 0)
            }
            R.id.menu_abjad -> {
                sortListByJudul()
                Config.setPreferenceInt(activity, "SORT_TYPE", 1)
            }
            R.id.menu_terbaru -> {
                sortListByNew()
                Config.setPreferenceInt(activity, "SORT_TYPE", 2)
            }
        }
        return true
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // afterTextChanged runs the same filter with the same text, so each edit filters twice.
        songDataAdapter?.filter?.filter(s)
    }

    override fun afterTextChanged(s: Editable?) {
        songDataAdapter?.filter?.filter(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

}

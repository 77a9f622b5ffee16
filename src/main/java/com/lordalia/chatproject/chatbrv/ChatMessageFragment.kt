/*
 * Shows a one-to-one chat: it loads message history page by page, shows it through
 * ChatMessageBRVAdapter, sends text, media, voice and gift messages, and manages a list of saved
 * common phrases. History from getListData (or getListData0 over HTTP) goes through disposeList,
 * which sets each row's item type and member name and avatar, and is then added to the adapter. A
 * page shorter than 20 rows goes through getUserInfo, which adds the rows and attaches the profile
 * header view once. sendMsg adds a row at once with itemStatus 1, posts it to the backend and then
 * sends it as a custom IM message, and sets the status to 0 when done or 2 when the backend fails.
 * The adapter, page and autoLoadMore are shared by the scroll listener, the loaders and the event
 * handler, and the adapter created in initView must exist before any loader callback runs.
 */
package com.lordalia.chatproject.chatbrv

import app.chat.ui.LabelAdapter
import app.chat.ui.PhotoListAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compat.CallbackDispatcher
import app.net.ChatApi
import app.net.ResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.heituwangl.www.R
import com.lordalia.chatproject.base.ChatApp
import com.lordalia.chatproject.entity.CommonWordBean
import com.lordalia.chatproject.entity.GiftBean
import com.lordalia.chatproject.entity.MemberBean
import com.lordalia.chatproject.entity.MemberImageBean
import com.lordalia.chatproject.entity.MessageEvent
import com.lordalia.chatproject.entity.UserInfoBean
import com.lordalia.chatproject.fragment.personal.PersonDetailsFragment
import com.lordalia.chatproject.chatbrv.ChatIMUtil
import com.lordalia.chatproject.network.model.BasicResponse
import com.lordalia.chatproject.view.CommonWordDialog
import com.lordalia.chatproject.view.PressedView
import com.lordalia.chatproject.view.bottomdialog.CommonWordBottomDialog
import com.lordalia.chatproject.view.bottomdialog.CustomBottomDialog
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMMessage
import converter.MessageConverter
import ui.binding.RecyclerListBinding2
import util.PlaybackManager
import app.helper.AppUtils
import app.helper.DialogHelper
import helper.PermissionCallback
import helper.ResultListener
import app.helper.ResultCallback3
import app.helper.TabUtils
import app.helper.UserHelper
import java.io.IOException
import java.lang.ref.WeakReference
import json.JsonParser
import LogUtils.Logger2
import media.MediaItem
import org.json.JSONException
import org.json.JSONObject
import request.RequestParams
import permission.PermissionRequest
import picker.PickerDialog
import toast.ToastHolder
import EventReporter.ToastUtils

/**
 * Chat screen for one partner; uid, page, memberDataDTO (the partner), userInfoBean (the current
 * user), isKefu, isAccost, duration, filePath and binding are inherited from ChatBaseFragment.
 */
class ChatMessageFragment : ChatBaseFragment() {

    /**
     * Starts as the empty list handed to the adapter in initView; the loaders use their own local
     * lists and never assign this field.
     */
    private var list: List<ChatMultiItemEntity>? = null

    /**
     * Input dialog for a new phrase; it is created by the phrase sheet's submit button and
     * dismissed after addCommonWord succeeds and in onDestroy.
     */
    var dialogFragment: CommonWordDialog? = null

    /**
     * Rebuilt by getCommonWord from each fetched phrase list; addCommonWord and delCommonWord call
     * it with !! on success.
     */
    var bottomDialog: CommonWordBottomDialog? = null

    private lateinit var adapter: ChatMessageBRVAdapter

    /**
     * Gates scroll-to-top loading: the scroll listener clears it before requesting, a page of
     * history sets it back to true, and getUserInfo clears it again in non-customer-service chats,
     * so a short last page stops further loads.
     */
    private var autoLoadMore = true

    private var isNetWork = true

    /**
     * Format template with one %s; getUserInfo(isFirst = true) replaces it with the member's video
     * price, which the call dialog then shows.
     */
    private var videoPrice = "视频通话(%s金币/分钟)"

    /**
     * Same as videoPrice, filled from member_charge.voice.
     */
    private var voicePrice = "语音通话(%s金币/分钟)"

    private lateinit var userImageAdapter: PhotoListAdapter
    private lateinit var commonWordsListAdapter: LabelAdapter
    /**
     * Profile header view; it is inflated only when the chat is not customer service and is
     * attached as the adapter's footer, once.
     */
    private var  headView:View?= null
    /**
     * Bound in initHeadView; getUserInfo writes signature and tags into it before attaching
     * headView.
     */
    private lateinit var chatHeadBinding: RecyclerListBinding2


    /**
     * Saves a new phrase on the server. On success it adds a bean with type 2 to the open sheet,
     * closes the input dialog and refetches the phrases with no delay, so the sheet and the inline
     * labels are rebuilt from the server list; a failure is only logged.
     */
    fun addCommonWord(word: String) {
        val chatApi = ChatApi.getInstance(activity)
        val callback: ResultCallback<BasicResponse<String>> = object : ResultCallback<BasicResponse<String>> {
            override fun onSucceed(t: BasicResponse<String>, message: String) {
                Logger2.d("addCommonWordS", t.data)

                val commonWordBean = CommonWordBean()
                commonWordBean.name = word
                commonWordBean.type = 2

                bottomDialog!!.addData(commonWordBean)

                if (dialogFragment != null) {
                    dialogFragment!!.dismiss()
                }
                getCommonWord(0)
            }

            override fun onFail(errorMsg: String) {
                Logger2.d("addCommonWordF", errorMsg)
            }
        }

        // A JSONException from put is printed and the request is still sent.
        val params = RequestParams.createParams(chatApi)
        try {
            params.put("str", word)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        chatApi.httpUtils.postRequestASync("api/user_info/setCommonWords", params, callback)
    }

    /**
     * Deletes a phrase by its id on the server and, on success, removes it from the sheet and the
     * inline label list; a failure is only logged.
     */
    fun delCommonWord(word: CommonWordBean) {
        val chatApi = ChatApi.getInstance(activity)
        val id = word.id
        val callback: ResultCallback<BasicResponse<String>> = object : ResultCallback<BasicResponse<String>> {
            override fun onSucceed(t: BasicResponse<String>, message: String) {
                Logger2.d("delCommonWordS", "" + t.data)
                // The position is looked up with indexOf, i.e. equals on CommonWordBean, before
                // removeData runs on the sheet.
                val position = commonWordsListAdapter!!.labels.indexOf(word)
                bottomDialog!!.removeData(word)
                commonWordsListAdapter!!.notifyItemRangeRemoved(position, 1)
            }

            override fun onFail(errorMsg: String) {
                Logger2.d("delCommonWordF", errorMsg)
            }
        }
        val params = RequestParams.createParams(chatApi)
        try {
            params.put("id", id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        chatApi.httpUtils.postRequestASync("api/user_info/delCommonWords", params, callback)
    }

    /**
     * Plays the gift animation for the newest gift the current user received in this batch.
     * Example: gift rows with times 100, 300 and 200 sort to 300, 200, 100, and only the 300 row
     * can play, and only if it is unread.
     */
    private fun disposeAnimList(list: List<ChatMultiItemEntity>) {
        val priceZero = ChatApp.getApp().gift_Price_0
        val list1 = ArrayList<ChatMultiItemEntity>()
        for (entity in list) {
            // Kept rows are not the zero-price gift, have an animation file, name a recipient
            // other than gift_uid, and are addressed to the current user.
            if (entity.g_id != priceZero && !TextUtils.isEmpty(entity.gift_svg) && entity.to_uid.toString() != entity.gift_uid && entity.to_uid == userInfoBean.id) {
                list1.add(entity)
            }
        }
        // newest first
        list1.sortWith(Comparator { o1, o2 -> o2.time.compareTo(o1.time) })
        // An empty filtered list plays nothing.
        if (list1.size > 0) {
            if (!list1[0].isRead()) {
                playGiftAnim(list1[0].uid, list1[0].gift_svg)
            }
        }
    }

    /**
     * Loads the next page of history with the partner from the IM layer. On page 1, a full page
     * (20 or more rows) is added at the end and page becomes 2; a shorter one goes through
     * getUserInfo, which prepends it and adds the header. On later pages, a full page is added at
     * the start, a short page goes through getUserInfo, and page grows either way. Example: 20
     * rows on page 1 then 7 on page 2 gives page 3, the header shown and autoLoadMore false.
     */
    override fun getListData(uid: String) {
        ChatIMUtil.findMessageC2C(uid, object : ResultCallback<List<ChatMultiItemEntity>> {

            override fun onSucceed(data: List<ChatMultiItemEntity>?, message: String) {
                // Re-armed before getUserInfo, which clears it again for a short page.
                autoLoadMore = true
                var list: List<ChatMultiItemEntity>? = null
                // An empty result still calls getUserInfo with a null list, so only the header can
                // be added.
                if (data!!.size > 0) {
                    list = disposeList(data)
                    if (page == 1) {
                        // 20 is used as the page size: fewer rows means the history has run out.
                        if (data!!.size < 20) {
                            getUserInfo(false, this@ChatMessageFragment.uid, list)
                        } else {
                            page++
                            adapter!!.addToEnd(list, true)
                        }
                        // Gift animations are checked only for the first page.
                        if (list != null) disposeAnimList(list)
                    } else {
                        if (data!!.size < 20) {
                            getUserInfo(false, this@ChatMessageFragment.uid, list)
                        } else {
                            adapter!!.addToStart(list!!, true)
                        }
                        page++
                    }
                } else {
                    getUserInfo(false, this@ChatMessageFragment.uid, list)
                }
                // smsStatus runs after every result, and onFail also calls it.
                smsStatus()
            }

            override fun onFail(errorMsg: String?) {
                smsStatus()
            }
        })
    }

    /**
     * Sets view data on each row in place and returns the same list. Rows not addressed to the
     * current user are the user's own (item type 1) and get the user's avatar and nickname; rows
     * addressed to the user get type 2 and the partner's avatar and nickname.
     */
    private fun disposeList(list: List<ChatMultiItemEntity>): List<ChatMultiItemEntity>? {
        for (entity in list) {
            if (entity.to_uid != userInfoBean.id) {
                entity.setItemType(1)
                var memberBean = entity.member
                // A missing member is created; an existing one keeps its other fields and only
                // headimg and nickname are overwritten.
                if (memberBean == null) memberBean = MemberBean()
                memberBean!!.headimg = userInfoBean.headimg
                memberBean.nickname = userInfoBean.nickname
                entity.member = memberBean
            } else {
                entity.setItemType(2)

                var memberBean = entity.member
                if (memberBean == null) memberBean = MemberBean()
                memberBean!!.headimg = memberDataDTO.headimg
                memberBean.nickname = memberDataDTO.nickname
                entity.member = memberBean
            }
            // This runs after the sender check and overrides it: type -1 becomes item type 4, and
            // types 6 and 7 or any revoked row become 3. Example: a revoked row from the partner
            // is set to 2, then to 3.
            if (entity.type == 6 || entity.type == 7 || entity.isRevoked == 1 || entity.type == -1) {
                if (entity.type == -1) {
                    entity.setItemType(4)
                } else {
                    entity.setItemType(3)
                }
            }
        }
        return list
    }

    /**
     * Fetches the user's saved phrases (page 1, up to 999) after delay milliseconds and builds the
     * phrase sheet and inline labels from them; customer-service chats skip it and a failure is
     * ignored.
     */
    private fun getCommonWord(delay: Long) {
        if (isKefu) {
            return
        }
        val chatApi = ChatApi.getInstance(activity)
        val callback: ResultCallback<BasicResponse<List<CommonWordBean>>> = object : ResultCallback<BasicResponse<List<CommonWordBean>>> {
            override fun onSucceed(t: BasicResponse<List<CommonWordBean>>, message: String) {
                // An empty result keeps an existing bottom dialog and labels unchanged; with none
                // yet, the dialog is built empty, so the first word can be added from it.
                if (t.data.size == 0 && bottomDialog != null) {
                    return
                }

                // Any old sheet is dropped and a new one is built from the fetched list.
                if (bottomDialog != null) {
                    bottomDialog = null
                }
                bottomDialog = CommonWordBottomDialog(activity, t.data)

                // Tapping a phrase sends it as a text message (type 0) and closes the sheet.
                bottomDialog!!.setOnItemClickListener { commonWordBean ->
                    sendMsg(0, commonWordBean.name, null)
                    bottomDialog!!.disMiss()
                }
                bottomDialog!!.setOnSubmitClickListener(object : CommonWordBottomDialog.OnSubmitClickListener {
                    override fun click() {
                        bottomDialog!!.disMiss()

                        // A new input dialog is made on each click and kept so addCommonWord and
                        // onDestroy can dismiss it.
                        dialogFragment = CommonWordDialog()
                        dialogFragment!!.show(childFragmentManager, "")

                        dialogFragment!!.setOnSubmitListener { view, string -> addCommonWord(string) }
                    }
                })
                // Delete goes through delCommonWord, which changes the views only after the server
                // confirms.
                bottomDialog!!.setDelClickListener { commonWordBean -> delCommonWord(commonWordBean) }
                // The inline labels are replaced on every non-empty fetch, and on the first fetch
                // even when it is empty.
                initLables(t.data)
            }

            override fun onFail(errorMsg: String) {

            }
        }
        val params = RequestParams.createParams(chatApi)
        try {
            params.put("page", 1)
            params.put("limit", 999)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // initData passes 300 ms here and addCommonWord passes 0.
        chatApi.httpUtils.postRequestDelay("api/user_info/getCommonWords", params, delay, callback)
    }

    /**
     * When isFirst is true, this only fills the call-price texts and touches no list. Otherwise it
     * prepends the given rows and attaches the profile header once. A customer-service chat gets
     * its rows and no header.
     */
    private fun getUserInfo(isFirst: Boolean, uid: String, list: List<ChatMultiItemEntity>?) {
        // Customer-service chats prepend the rows without any request and leave autoLoadMore as it
        // is.
        if (isKefu) {
            if (list != null) adapter!!.addToStart(list, true)
            return
        }
        // Cleared at the request for every call, including the isFirst one made from initData.
        autoLoadMore = false
        val chatApi = ChatApi.getInstance(activity)
        chatApi.getUserInfo(uid, object : ResultCallback<BasicResponse<UserInfoBean>> {
            override fun onSucceed(data: BasicResponse<UserInfoBean>, message: String) {

                // Both templates are formatted from member_charge, e.g. a video price of 10 puts
                // 10 into the %s slot.
                if (isFirst) {
                    videoPrice = String.format(videoPrice, data.data.member_charge.video)
                    voicePrice = String.format(voicePrice, data.data.member_charge.voice)
                    return
                }
                // Rows are prepended only once the profile request succeeds; on failure only a
                // toast shows and the rows are not added.
                if (list != null) adapter!!.addToStart(list, true)
                // Checking for a footer layout keeps the header from being attached twice when
                // several short or empty pages arrive.
                if (!adapter!!.hasFooterLayout()) {
                    chatHeadBinding.tvQm!!.text = data.data.member_info.autograph
                    var score = data.data.member_info.height
                    // Age comes from the birth year, month and day through AppUtils.calculateAge,
                    // with a suffix appended.
                    val age = AppUtils.calculateAge(data.data.year.toString(), data.data.month, data.data.day).toString() + "岁"
                    val job = data.data.member_info.occupation
                    // A height of 0 skips the height tag, which keeps the state it has in the
                    // layout.
                    if (score != 0) {
                        TabUtils.setTextOrHide(chatHeadBinding.tvTagHeight, score.toString() + "cm")
                    }
                    TabUtils.setTextOrHide(chatHeadBinding.tvTagAge, age)
                    TabUtils.setTextOrHide(chatHeadBinding.tvTagJob, job)
                    adapter.addFooterView(headView!!)
                }
                // Scrolls to the bottom only while page is still 1, that is on the very first
                // load.
                if (page == 1) adapter!!.scrollToBottom(true)
            }

            override fun onFail(errorMsg: String) {
                ToastUtils.showShort(errorMsg)
            }
        })
    }

    /**
     * Wires the input bar: phrases, text send, report, the two media pickers, calls and
     * press-to-record voice.
     */
    override fun initEvent() {
        super.initEvent()
        binding!!.chatBottom.iconSeven.setOnClickListener {
            // Before getCommonWord has returned, the sheet is null and the tap does nothing.
            bottomDialog?.show()
        }

        // The watcher logs each change and shows the send button only while the input has text.
        binding!!.chatBottom.searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                Logger2.d(
                        "beforeTextChanged",
                        text.toString())
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                Logger2.d(
                        "onTextChanged",
                        text.toString())
            }

            override fun afterTextChanged(text: Editable) {
                Logger2.d(
                        "afterTextChanged",
                        text.toString())
                if (TextUtils.isEmpty(text.toString())) {
                    binding!!.chatBottom.sendButton.visibility = View.GONE
                } else {
                    binding!!.chatBottom.sendButton.visibility = View.VISIBLE
                }
            }
        })
        binding!!.chatBottom.sendButton.setOnClickListener {
            val content = binding!!.chatBottom.searchInput.text.toString()
            // sendMsg clears the input, so the watcher hides the send button again.
            sendMsg(0, content, null)
        }
        binding!!.bottomBar.reportButton.setOnClickListener {
            // firstOrNull gives null on an empty list, and the log then shows that null.
            val s = adapter!!.data.firstOrNull()
            Logger2.d("entity", Gson().toJson(s, ChatMultiItemEntity::class.java))
            ToastUtils.reportCode(910000)
        }
        // Both picker buttons call selectPicVideo: camera passes true, file passes false, with 1
        // here and 2 for iconFour.
        binding!!.chatBottom.iconThree.setOnClickListener {
            DialogHelper.showPickDialog(
                activity,
                object : DialogHelper.PickerCallback {
                    override fun onCamera() {
                        selectPicVideo(true, 1)
                    }

                    override fun onFile() {
                        selectPicVideo(false, 1)
                    }
                })
        }
        binding!!.chatBottom.iconFour.setOnClickListener {
            DialogHelper.showPickDialog(
                activity,
                object : DialogHelper.PickerCallback {
                    override fun onCamera() {
                        selectPicVideo(true, 2)
                    }

                    override fun onFile() {
                        selectPicVideo(false, 2)
                    }
                })
        }
        binding!!.chatBottom.iconSix.setOnClickListener {
            // The call dialog shows the formatted prices; the first option calls tonghua(2) and
            // the second tonghua(1).
            DialogHelper.showBottomDialog(
                activity,
                videoPrice,
                voicePrice,
                object : CustomBottomDialog.OnItemClickListener {
                    override fun onFun1Click(v: View) {
                        tonghua(2)
                    }

                    override fun onFun2Click(v: View) {
                        tonghua(1)
                    }
                })
        }
        binding!!.chatBottom.pressedButton.setCallback(object : PressedView.PressCallback {
            override fun onStartRecord() {
                // Recording starts only after the microphone permission succeeds; a refusal shows
                // its message in a tip dialog.
                val callback = object : ResultCallback3<String?> {
                    override fun onFailed(errorMsg: String?) {
                        DialogHelper.showTipDialog(activity, errorMsg, null)
                    }

                    override fun onSuccess(data: String?) {
                        resolveRecord()
                    }
                }
                // recording needs the microphone permission first
                val permissionRequest = PermissionRequest(activity)
                permissionRequest.addPermission("android.permission.RECORD_AUDIO")
                permissionRequest.request(PermissionCallback(activity, callback))
            }

            // Stopping ends the recording and uploads it as type 2 unless it lasted under 1000 ms,
            // in which case only a short-recording toast is shown.
            override fun onStopRecord() {
                resolveStopRecord()
                Logger2.d("onStopRecord", "" + duration)
                if (duration < 1000) {
                    val context: Context = activity!!
                    // When the shared toast belongs to this same activity, it is reused: its text
                    // is reset and it is shown again only if it is not already on screen, so
                    // repeated short presses do not stack toasts.
                    if (ToastHolder.contextRef?.get() == context) {
                        val currentToast = ToastHolder.toast
                        if (currentToast != null) {
                            val currentView = currentToast.view as TextView
                            currentView.text = "录音时间太短"
                            if (!currentView.isShown) {
                                ToastHolder.toast!!.show()
                            }
                            return
                        }
                    }
                    // Otherwise a new toast with a centred custom TextView is built and stored in
                    // ToastHolder, with a weak reference to the activity.
                    ToastHolder.contextRef = WeakReference<Context>(context)
                    val res = context.resources
                    val textView = TextView(ToastHolder.contextRef!!.get())
                    textView.setTextColor(res.getColor(R.color.black_dialog_text))
                    textView.gravity = Gravity.CENTER
                    textView.text = "录音时间太短"
                    ToastHolder.toast = Toast(ToastHolder.contextRef!!.get())
                    ToastHolder.toast!!.view = textView
                    ToastHolder.toast!!.duration = Toast.LENGTH_SHORT
                    ToastHolder.toast!!.show()
                    return
                }
                uploadFile(2, filePath)
            }

            override fun onCancelRecord() {
                resolveDelRecord()
            }

        })
    }

    /**
     * Sets up the header, the load-on-top scroll listener, the avatar, the adapter and both row
     * listeners.
     */
    override fun initView(view: View?) {
        super.initView(view)
        if(!isKefu){
            headView  = LayoutInflater.from(context).inflate(R.layout.frag_chat_head, null, false)
            initHeadView(headView!!)
        }

        /*
        例如: recyclerView.canScrollVertically(1) 的值表示是否能向下滚动，false 表示已经滚动到底部
        	recyclerView.canScrollVertically(-1)的值表示是否能向上滚动，false 表示已经滚动到顶部
        */
        binding!!.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val isTop = recyclerView.canScrollVertically(-1)
                val isBottom = recyclerView.canScrollVertically(1)

                Logger2.i(
                        "chatList",
                        "isBottom" + isBottom + "-------> isTop" + isTop + "newState:" + newState
                )
                // canScrollVertically(-1) is false at the top, and state 0 is the idle state, so
                // older history loads only when a scroll settles at the top.
                if (!isTop && newState == 0) {
                    if (autoLoadMore) {
                        // Cleared before the request so further idle events at the top do not
                        // start a second load.
                        autoLoadMore = false
                        getListData(uid)
                    }
                }
            }
        })

        val context = activity
        val url = memberDataDTO.headimg
        // RoundedCorners takes its radius in pixels, here 3.
        Glide.with(context!!).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(3)))
            .into(binding!!.avatarImage)

        list = ArrayList()
        // The adapter is built with the empty list and the RecyclerView; all later rows are added
        // through its add methods.
        adapter = ChatMessageBRVAdapter(binding!!.chatList, list)
        // Long press on rows of kind 0, 1 or 2 offers copy and revoke; other kinds do nothing.
        adapter!!.setOnItemLongClickLister(object : ChatIMUtil.OnItemClickListener {
            override fun onClick(view: View?, which: Int, params: ChatParams) {
                if (which == 0 || which == 1 || which == 2) {
                    DialogHelper.showBottomDialog(
                            activity,
                            "复制",
                            "撤回",
                            object : CustomBottomDialog.OnItemClickListener {
                                override fun onFun1Click(v: View) {
                                    val content = params.content
                                    val myClipboard =
                                        ChatApp.getApp().getSystemService(
                                            Context.CLIPBOARD_SERVICE
                                        ) as ClipboardManager
                                    // After copying, the clipboard is read back, and a non-empty
                                    // primary clip picks the success toast.
                                    val myClip = ClipData.newPlainText(null, content)
                                    myClipboard.setPrimaryClip(myClip)

                                    val primaryClip = myClipboard.primaryClip
                                    if (primaryClip != null && primaryClip.itemCount > 0) {
                                        ToastUtils.showShort("复制成功")
                                    } else {
                                        ToastUtils.showShort("复制失败")
                                    }


                                }

                                override fun onFun2Click(v: View) {
                                    // extraData holds the JSON with msgId and v2MsgId that
                                    // withdrawMSg parses.
                                    withdrawMSg(params.extraData)
                                }
                            })
                }
            }
        })
        // Click kinds: 11 resends as a gift, 1 opens media, 3 replays a gift, 2 plays voice, 5 and
        // 4 start calls like the call dialog, 10 opens the profile; other kinds are ignored.
        adapter!!.setListener(object : ChatIMUtil.OnItemClickListener {
            override fun onClick(view: View?, which: Int, params: ChatParams) {
                when (which) {
                    11 -> {
                        sendMsg(3, params.content, params)
                    }
                    1 -> {
                        // A URL ending in mp4 is posted as an event with code 10004 and the URL;
                        // any other URL opens the picker dialog in single mode with one item whose
                        // thumbnail and original are that URL.
                        if (params.url.endsWith("mp4")) {
                            var msgEvent = MessageEvent<Any?>()
                            msgEvent.code = 10004
                            msgEvent.data = params.url
                            ToastUtils.postEvent(msgEvent)
                        } else {
                            val url = params.url
                            val pickerDialog = PickerDialog.Holder.INSTANCE
                            pickerDialog.attach(activity)
                            val images = pickerDialog.imageList
                            images.clear()
                            val mediaItem = MediaItem()
                            mediaItem.thumbUrl = url
                            mediaItem.originUrl = url
                            images.add(mediaItem)
                            pickerDialog.multiMode = false
                            pickerDialog.show()
                        }
                    }
                    3 -> {
                        // The zero-price gift has no animation to replay.
                        if (params.giftId == ChatApp.getApp().gift_Price_0) return
                        playGiftAnim(params.uid.toInt(), params.giftSvga)
                    }
                    2 -> {
                        try {
                            // Any current playback is stopped before the new one starts, so only
                            // one voice message plays at a time.
                            PlaybackManager.getInstance().stop()
                            PlaybackManager.getInstance().play(params.url)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                        // Every row is reset to voiceStatus 0 and only the row at index extraData
                        // gets 1, e.g. extraData "5" marks row 5, then all rows are redrawn.
                        for (entity in adapter!!.data) {
                            entity.voiceStatus = 0
                        }
                        adapter!!.data[params.extraData.toInt()].voiceStatus = 1
                        adapter!!.notifyItemRangeChanged(0, adapter!!.data.size)
                    }
                    5 -> {
                        tonghua(2)
                    }
                    4 -> {
                        tonghua(1)
                    }
                    10 -> {
                        presentFragment(PersonDetailsFragment.newInstance(params.uid, 1), 0)
                    }
                }
            }
        })

        binding!!.chatList.adapter = adapter
    }

    /**
     * Binds the header, links its more button to the profile, and fills its horizontal photo list
     * from the user's images on the server; a failure leaves the list without an adapter.
     */
    private fun initHeadView(view: View) {
        chatHeadBinding = RecyclerListBinding2.bind(view)

        chatHeadBinding.tvMore!!.setOnClickListener { v ->
            presentFragment(
                    PersonDetailsFragment.newInstance(uid, 1),
                    0
            )
        }

        val linearLayoutManager =
                LinearLayoutManager(binding!!.root.context, LinearLayoutManager.HORIZONTAL, false)
        chatHeadBinding.list!!.layoutManager = linearLayoutManager


        val chatApi = ChatApi.getInstance(binding!!.root.context)
        val callback: ResultCallback<BasicResponse<List<MemberImageBean>>> = object : ResultCallback<BasicResponse<List<MemberImageBean>>> {
            override fun onSucceed(t: BasicResponse<List<MemberImageBean>>, message: String) {
                Logger2.d("getUserImg", "" + t.toString())
                userImageAdapter = PhotoListAdapter(binding!!.root.context, t.data)
                chatHeadBinding.list!!.adapter = userImageAdapter
            }

            override fun onFail(errorMsg: String) {

            }
        }
        val params = RequestParams.createParams(chatApi)
        try {
            params.put("id", uid)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        chatApi.httpUtils.postRequestASync("api/user_info/getUserImg", params, callback)
    }

    /**
     * Revokes one sent message in two steps: first in the IM layer by v2MsgId, then on the backend
     * by msgId. Only when both succeed are matching rows marked revoked and redrawn as item type
     * 3; either failure shows a toast.
     */
    private fun withdrawMSg(jsonStr: String?) {
        var v2MsgId = ""
        var msgId = ""
        // If the JSON does not parse, both ids stay empty strings and the revoke is still
        // attempted.
        try {
            val jsonObject = JSONObject(jsonStr)
            msgId = jsonObject.optString("msgId")
            v2MsgId = jsonObject.optString("v2MsgId")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Copied into a val so the nested callbacks capture it.
        val finalMsgId = msgId
        ChatIMUtil.getInstance().revokeMessage(v2MsgId, object : ResultCallback<V2TIMMessage> {
            override fun onSucceed(data: V2TIMMessage, message: String) {
                val chatApi = ChatApi.getInstance(activity)
                val callback: ResultCallback<BasicResponse<JSONObject>> = object : ResultCallback<BasicResponse<JSONObject>> {
                    override fun onSucceed(t: BasicResponse<JSONObject>, message: String) {
                        for (entity in adapter!!.data) {
                            // Every row whose id equals msgId is updated, not only the first.
                            if (finalMsgId == entity.id) {
                                entity.setItemType(3)
                                entity.isRevoked = 1
                                val position = adapter!!.data.indexOf(entity)
                                adapter!!.notifyItemRangeChanged(position, 1)
                            }
                        }
                    }

                    override fun onFail(errorMsg: String) {
                        showToast(errorMsg)
                    }
                }
                val params = RequestParams.createParams(chatApi)
                try {
                    params.put("id", finalMsgId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                chatApi.httpUtils.postRequestASync("api/tencent_im/isRevoked", params, callback)
            }

            override fun onFail(errorMsg: String) {
                showToast(errorMsg)
            }
        })
    }

    /**
     * Loads history over HTTP (getSmsList, 20 per page, current page) with the same paging and
     * header rules as getListData, but it does not call smsStatus and shows a toast on failure.
     */
    fun getListData0(uids: String) {
        val chatApi = ChatApi.getInstance(activity)
        val callback: ResultCallback<BasicResponse<List<ChatMultiItemEntity>?>> = object : ResultCallback<BasicResponse<List<ChatMultiItemEntity>?>> {
            override fun onSucceed(data: BasicResponse<List<ChatMultiItemEntity>?>?, message: String) {
                autoLoadMore = true
                var list: List<ChatMultiItemEntity>? = null
                if (data!!.data!!.size > 0) {
                    list = disposeList(data.data!!)
                    if (page == 1) {
                        if (data.data!!.size < 20) {
                            // getUserInfo gets the inherited uid field, not the uids argument.
                            getUserInfo(false, uid, list)
                        } else {
                            page++
                            adapter!!.addToEnd(list, true)
                        }
                        if (list != null) disposeAnimList(list)
                    } else {
                        if (data.data!!.size < 20) {
                            getUserInfo(false, uid, list)
                        } else {
                            adapter!!.addToStart(list!!, true)
                        }
                        page++
                    }
                } else {
                    getUserInfo(false, uid, list)
                }
            }

            override fun onFail(errorMsg: String?) {
                ToastUtils.showShort(errorMsg)
            }
        }
        val params = RequestParams.createParams(chatApi)
        try {
            params.put("uids", uids)
            params.put("limit", 20)
            params.put("page", page)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        chatApi.httpUtils.postRequestASync("api/tencent_im/getSmsList", params, callback)
    }


    /**
     * Handles app events by code: 101001 is an incoming message, 10014 a message to this partner,
     * 101005 a revoke by IM message id; other codes are ignored.
     */
    override fun <T : Any?> receiveEvent(messageEvent: MessageEvent<T>?) {
        Logger2.d("ChatMessage receiveEvent", "" + messageEvent!!.code)

        when (messageEvent!!.code) {
            101001 -> {
                val data = messageEvent!!.data as ChatMultiItemEntity
                Logger2.d("ChatMessage disposeData", "" + Gson().toJson(data))
                // A gift animation plays for any incoming gift row, even when it belongs to
                // another conversation.
                if (data.type == 3) {
                    playGiftAnim(data.uid, data.gift_svg)
                }
                // Only rows from or to the partner are added, and the conversation's unread count
                // is cleared first.
                if (uid == data.uid.toString() || uid == data.to_uid.toString()) {
                    ChatIMUtil.cleanUnreadMessageCount(false, uid)
                    adapter!!.addDataToEnd(data, true)
                }
            }
            10014 -> {
                val data = messageEvent!!.data as ChatMultiItemEntity
                if (uid == data.to_uid.toString()) {
                    adapter!!.addDataToEnd(data, true)
                }
            }
            101005 -> {
                val msgId = messageEvent!!.data as String
                // Every row with the matching v2MsgId is marked revoked and redrawn.
                for (i in 0 until adapter!!.data.size) {
                    val item = adapter!!.getItem(i)
                    if (msgId == item.v2MsgId) {
                        item.isRevoked = 1
                        item.setItemType(3)
                        adapter!!.notifyItemChanged(i)
                    }
                }
            }

        }
    }

    /**
     * An open toolbar is closed first and the back press is consumed; otherwise the base class
     * decides.
     */
    override fun onBackPressed(): Boolean {
        if (binding!!.chatBottom.toolbarLayout.visibility == View.VISIBLE) {
            binding!!.chatBottom.toolbarLayout.visibility = View.GONE
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ChatIMUtil.lastMessage is cleared here and again in onDestroyView.
        ChatIMUtil.lastMessage = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any voice playback and closes an open input dialog.
        PlaybackManager.getInstance().stop()
        if (dialogFragment != null) {
            dialogFragment!!.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ChatIMUtil.lastMessage = null
    }

    /**
     * Builds a new label adapter each call and stores it in the field, so delCommonWord looks
     * positions up in the latest list.
     */
    fun initLables(data: List<CommonWordBean>) {
        var commonWordsListAdapter = LabelAdapter(activity, data)
        this.commonWordsListAdapter = commonWordsListAdapter
        // The callback is given index 0 and this fragment; sendCommonWord below is the handler for
        // a tapped phrase.
        commonWordsListAdapter.labelCallback = CallbackDispatcher(0, this)
        binding!!.chatBottom.itemList.adapter = commonWordsListAdapter
    }


    /**
     * Starts four requests: history, the call prices (isFirst = true), the phrases after 300 ms,
     * and a gift listener that sends the chosen gift as a type 3 message named after the gift.
     */
    override fun initData() {
        super.initData()
        getListData(uid)
        getUserInfo(true, uid, null)
        getCommonWord(300)
        getGift(object : ResultListener<GiftBean?> {
            override fun onSuccess(data: GiftBean?) {
                val params = ChatParams()
                params.giftImage = data!!.img
                params.giftSvga = data.svg
                params.giftNum = data.giftNum
                params.giftId = data.id
                sendMsg(3, data.name, params)
            }

            override fun onFailed(errorMsg: String?) {
                showToast(errorMsg!!)
            }
        })
        Logger2.d("当前用户", memberDataDTO.nickname + "\t" + uid)
    }

    /**
     * Turns an uploaded file into a message: type 2 carries a duration in ms, stored in whole
     * seconds, e.g. 4500 gives "4"; a duration of 0 gives an empty string.
     */
    override fun sendFileMsg(obj: JSONObject) {
        val url = obj.optString("url")
        val type = obj.optInt("type")
        var duration = 0L
        if (type == 2) {
            duration = obj.optLong("duration")
        }
        val params = ChatParams()
        params.voiceTime = if (duration == 0L) "" else (duration / 1000).toString()
        params.url = url
        sendMsg(type, "", params)
    }

    /**
     * Sends a message: it builds the row, shows it at once with itemStatus 1, posts it to the
     * backend and, when the reply asks for it, sends it as a custom IM message. Success marks the
     * row 0; a backend failure marks it 2; an IM failure only shows a toast and leaves it at 1.
     */
    override fun sendMsg(type: Int, data: String, params: ChatParams?) {
        val memberBean = MessageConverter.toMemberBean(userInfoBean)
        val multiItemEntity = ChatMultiItemEntity()
        //            local show
        multiItemEntity.setItemType(1)
        //                Request Param
        multiItemEntity.to_uid = memberDataDTO.id
        multiItemEntity.uid = userInfoBean.id
        multiItemEntity.isRevoked = 0
        multiItemEntity.member = memberBean
        //                Response Param
        multiItemEntity.sms_status = 0
        multiItemEntity.remarks = ""

        //            view status
        multiItemEntity.itemStatus = 1

        // The time is stored in seconds, the unit the history sort compares.
        multiItemEntity.time = (System.currentTimeMillis() / 1000).toInt()
        binding!!.chatBottom.searchInput.setText("")
        multiItemEntity.type = type
        multiItemEntity.content = data
        // Without params only type and content are set; type 1 and 2 replace the content with
        // placeholder text, type 3 copies the gift fields, and every type with params takes the
        // URL.
        if (params != null) {
            multiItemEntity.url = params.url
            when (type) {
                1 -> {
                    multiItemEntity.content = "[视图消息]"
                }
                2 -> {
                    multiItemEntity.url = params.url
                    multiItemEntity.voiceTime = params.voiceTime
                    multiItemEntity.content = "[语音消息]"
                }
                3 -> {
                    multiItemEntity.gift_img = params.giftImage
                    multiItemEntity.gift_svg = params.giftSvga
                    multiItemEntity.g_id = params.giftId
                    multiItemEntity.g_num = params.giftNum
                }
            }
        }
        // The row is added before the request so the user sees it at once; the callbacks find it
        // again with indexOf.
        adapter.addDataToEnd(multiItemEntity, true)
        val chatApi = ChatApi.getInstance(activity)

        chatApi.sendMessage(multiItemEntity,object : ResultCallback<BasicResponse<ChatMultiItemResponseEntity>> {
                override fun onSucceed(t: BasicResponse<ChatMultiItemResponseEntity>, message: String) {
                    // Server fields are copied onto the same row object and its member.
                    val member = multiItemEntity.member
                    member.close = t.data.close.toString()
                    member.levelName = t.data.levelName
                    member.privacy = t.data.privacy
                    multiItemEntity.remarks = t.data.remarks
                    multiItemEntity.beneficiary_id = t.data.beneficiary_id
                    multiItemEntity.id = t.data.id
                    multiItemEntity.cid = t.data.cid
                    multiItemEntity.remark = t.data.remark.toString() + ""
                    // For a gift, the gift sheet closes and the animation plays only after the
                    // backend accepts it.
                    if (multiItemEntity.type == 3) {
                        giftBottomDialog.disMiss()
                        playGiftAnim(multiItemEntity.uid, multiItemEntity.gift_svg)
                    }
                    UserHelper.refreshUserInfo(activity)
                    // When isAd is false no IM message is sent. The sent row is marked done and
                    // the method stops.
                    if (!t.data.isAd) {
                        val index = adapter!!.data.indexOf(multiItemEntity)
                        adapter!!.data[index].itemStatus = 0
                        adapter!!.notifyItemChanged(index)
                        return
                    }
                    // From here the message is also sent as a custom IM message: the row is
                    // converted and its JSON becomes the payload.
                    setClose(t.data.close.toString())
                    val imMsg = MessageConverter.toChatIMEntity(multiItemEntity)
                    imMsg.uid = userInfoBean.id.toString()
                    imMsg.nick = member.nickname
                    imMsg.avatar = member.headimg
                    imMsg.setMemberData(member)
                    imMsg.uids = member.id.toString()
                    imMsg.create_time = multiItemEntity.time
                    imMsg.msgCount = t.data.msgCount
                    imMsg.is_kefu = member.is_kefu
                    val jsonString = Gson().toJson(imMsg, ChatIMEntity::class.java)
                    Logger2.d("sendMsgASyncS", "" + jsonString)
                    val chatIMUtil = ChatIMUtil.getInstance()
                    chatIMUtil
                        .sendMessageCustom(
                            jsonString,
                            uid,
                            object : ResultCallback<V2TIMMessage> {
                                // The IM id is kept on the row so the 101005 revoke event and
                                // withdrawMSg can find it.
                                override fun onSucceed(message: V2TIMMessage?, v2MsgId: String?) {
                                    multiItemEntity.v2MsgId = v2MsgId
                                    val index = adapter!!.data.indexOf(multiItemEntity)
                                    Logger2.d(
                                        "sendMessageTextS",
                                        message!!.msgID + "\t" + index
                                    )
                                    adapter!!.data[index].itemStatus = 0
                                    adapter!!.notifyItemChanged(index)
                                    val msgEvent = MessageEvent<Any?>()
                                    // The JSON round trip makes a separate copy, so giving it the
                                    // partner as member does not change the shown row; the copy
                                    // goes out as event 101003.
                                    val item =
                                        Gson().toJson(multiItemEntity, ChatMultiItemEntity::class.java)
                                    val entityNew =
                                        JsonParser.getInstance().fromJson(item, ChatMultiItemEntity::class.java)
                                    entityNew.v2MsgId = v2MsgId
                                    entityNew.member = memberDataDTO
                                    msgEvent.data = entityNew
                                    msgEvent.code = 101003
                                    ToastUtils.postEvent(msgEvent)

                                    // In an accosted chat the c2c conversation is also marked with
                                    // false, and both outcomes are ignored.
                                    if (isAccost) {
                                        ChatIMUtil.markConversation(
                                            "c2c_$uid",
                                            false,
                                            object : ResultCallback3<V2TIMConversationOperationResult?> {
                                                override fun onFailed(errorMsg: String) {}
                                                override fun onSuccess(data: V2TIMConversationOperationResult?) {}
                                            })
                                    }
                                }

                                override fun onFail(errorMsg: String) {
                                    Logger2.d("sendMessageTextF", "" + errorMsg)
                                    showToast("IM发送失败：$errorMsg")
                                }
                            })
                }

                override fun onFail(erroMsg: String) {
                    showToast(erroMsg)
                    // A backend failure marks the row with itemStatus 2 and redraws it.
                    val index = adapter!!.data.indexOf(multiItemEntity)
                    adapter!!.data[index].itemStatus = 2
                    adapter!!.notifyItemChanged(index)
                }
            })
    }

    override fun onPause() {
        super.onPause()
        Logger2.d(javaClass.name, "onPause")
        // isVisiable follows the fragment: false from onPause until onResume sets it true.
        isVisiable = false
    }

    override fun onResume() {
        super.onResume()
        Logger2.d(javaClass.name, "onResume")
        isVisiable = true
    }

    companion object {
        /** A common phrase tapped, for the shared click listener: it is sent as a text message. */
        @JvmStatic
        fun sendCommonWord(fragment: ChatMessageFragment, bean: CommonWordBean) {
            fragment.sendMsg(0, bean.name, null)
        }

        @JvmStatic
        fun newInstance(member: MemberBean?): ChatMessageFragment {
            val args = Bundle()
            args.putSerializable("Member", member)
            val fragment = ChatMessageFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(member: MemberBean?, cid: String?): ChatMessageFragment {
            val args = Bundle()
            args.putSerializable("Member", member)
            args.putString("Cid", cid)
            val fragment = ChatMessageFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(member: MemberBean?, cid: String?, isAccosted: Boolean): ChatMessageFragment {
            val args = Bundle()
            args.putSerializable("Member", member)
            args.putString("Cid", cid)
            args.putBoolean("isAccost", isAccosted)
            val fragment = ChatMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Shows a contract's attachments in a pull-to-refresh, pageable list and lets the user add, delete
 * and open them. initData builds the adapter and creates the AnnexPresenter, which registers
 * itself here through setPresenter. Each later user action is forwarded to that presenter, and its
 * results come back through the AnnexContract.View callbacks. Picked files are shown at once, and
 * their paths are held in mPathList until the presenter reads them for upload. The swiped row's
 * index waits in mDeletePosition until the delete reply arrives, and the size of the last fetched
 * page decides whether more can be loaded.
 */
package com.obdazo.func.contract.executing.annex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obdazo.R;
import com.obdazo.base.BaseFragment;
import com.obdazo.data.local.Constants;
import com.obdazo.data.local.event.ContractMsgEvent;
import com.obdazo.data.remote.contract.GetAnnexListBean;
import com.obdazo.widget.HorizontalItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.rosuh.filepicker.config.FilePickerManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同附件
 */

public class AnnexFragment extends BaseFragment implements AnnexContract.View{

    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private Unbinder unbinder;
    private AnnexAdapter mAdapter;
    /**
     * Size of the most recent non-empty page handed over by the presenter. Empty replies leave it
     * unchanged, and a value below Constants.PAGE_SIZE marks the last page.
     */
    private int lodeMoreListSize;
    private AnnexContract.Presenter mPresenter;
    /**
     * Paths from the latest picker result, read by the presenter through getToBeUploadedFiles.
     * Each pick replaces them rather than adding to them.
     */
    private List<String> mPathList = new ArrayList<>();
    /**
     * Index of the row whose delete item was tapped; deleteSuccess removes that index once the
     * server confirms.
     */
    private int mDeletePosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.annex_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setActivityTitle(R.string.desc_annex);
        // Loads the first page. This needs mPresenter, which is only set once initData has created
        // the AnnexPresenter.
        mPresenter.getFileList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its view reference before the bound views are cleared.
        mPresenter.onDestroy();
        unbinder.unbind();
    }

    public static AnnexFragment newInstance(Bundle arguments) {
        AnnexFragment f = new AnnexFragment();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the picker's own request code with a confirmed result is handled; other results are
        // ignored.
        if (requestCode == FilePickerManager.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            List<String> list = FilePickerManager.INSTANCE.obtainData();
            if (CollectionUtils.isNotEmpty(list)) {
                for (String path : list) {
                    //把选中的文件添加到适配器
                    GetAnnexListBean.ContractAttachmentBean.ListBean bean = new GetAnnexListBean.ContractAttachmentBean.ListBean();
                    bean.setPath(path);
                    bean.setFileName(FileUtils.getFileName(path));
                    bean.setMFileSize(FileUtils.getSize(path));
                    // Each file is inserted at index 0, so picking a, b, c shows c, b, a at the
                    // top, above the existing rows. These entries have a path but no file URL, so
                    // tapping them starts no download.
                    mAdapter.addData(0, bean);
                }
                // The picked list replaces any earlier selection and is uploaded at once; on
                // success the presenter calls uploadSuccess, which leaves this screen.
                mPathList = list;
                mPresenter.uploadFiles();
            } else {
                ToastUtils.showShort("请选择要上传的附件");
            }
        }
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(baseContext);
        mAdapter = new AnnexAdapter(R.layout.annex_rv_item);
        // Each row gets the right-hand delete item from swipeMenuCreator, and taps on that item go
        // to mMenuItemClickListener.
        rv.setSwipeMenuCreator(swipeMenuCreator);
        rv.setOnItemMenuClickListener(mMenuItemClickListener);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(new HorizontalItemDecoration("#FFFFFF"));
        // The constructor calls setPresenter on this fragment, so mPresenter is set once this line
        // returns.
        new AnnexPresenter(this);
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads page one. The refresh indicator stops at once, so only the presenter's
                // loading dialog shows progress, and the no-more-data flag is reset for the new
                // list.
                mPresenter.getFileList(false);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page shorter than a full page means the server has nothing further. If full
                // pages held 10 rows, a last page of 7 would end paging here without another
                // request.
                if (lodeMoreListSize < Constants.PAGE_SIZE) {
                    ToastUtils.showShort(R.string.desc_no_more_data);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getFileList(true);
                    refreshLayout.finishLoadMore();
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                GetAnnexListBean.ContractAttachmentBean.ListBean bean = mAdapter.getData().get(position);
                String fileUrl = bean.getFileUrl();
                // Only entries with a server URL are downloaded, and each is saved under its file
                // name.
                if (!StringUtils.isEmpty(fileUrl)) {
                    mPresenter.downloadFile(fileUrl,bean.getFileName());
                }
            }
        });
    }


    @OnClick({R.id.btn})
    public void onViewClicked() {
        FilePickerManager.INSTANCE
                .from(this).storageType("下载", "STORAGE_CUSTOM_ROOT_PATH")
                .setCustomRootPath("/storage/emulated/0/Android/data/com.tencent.mm/MicroMsg/Download")
                .forResult(FilePickerManager.REQUEST_CODE);
    }

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the swiped menu, then asks the server to delete by attachment id; the row
            // stays until deleteSuccess.
            menuBridge.closeMenu();
            //记录被删除的item
            mDeletePosition = position;
            mPresenter.deleteFile(mAdapter.getData().get(position).getContractAttachmentId());
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            // The delete item takes its width from the dp_70 dimension resource and fills the row
            // height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(baseContext)
                    .setBackground(R.drawable.shape_rect_deep_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setTextSize(16)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            //可以添加多个item
            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    public void setPresenter(AnnexContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Integer getUserId() {
        // Reads the int stored under the key "usedId"; Bundle.getInt returns 0 when the key is
        // absent.
        return getArguments().getInt("usedId");
    }

    @Override
    public Integer getContractId() {
        return getArguments().getInt("contractId");
    }

    @Override
    public List<String> getToBeUploadedFiles() {
        // Returns null rather than an empty list when nothing was picked, and uploadFiles treats
        // both as nothing to send.
        return CollectionUtils.isNotEmpty(mPathList) ? mPathList : null;
    }

    @Override
    public void refreshList(List<GetAnnexListBean.ContractAttachmentBean.ListBean> list) {
        // Replaces all rows with page one and records its size for the load-more check.
        lodeMoreListSize = list.size();
        mAdapter.setNewInstance(list);
    }

    @Override
    public void loadMoreData(List<GetAnnexListBean.ContractAttachmentBean.ListBean> list) {
        lodeMoreListSize = list.size();
        // Appends the next page below the current rows and records its size for the same check.
        mAdapter.addData(list);
    }

    @Override
    public void uploadSuccess() {
        //上传附件成功，修改一个activity的完成状态
        ContractMsgEvent event = new ContractMsgEvent();
        // Tells event subscribers that the attachment step is done, then pops this fragment off
        // the stack.
        event.setAnnexCompleted(true);
        EventBus.getDefault().post(event);
        FragmentUtils.pop(mSupportFragmentManager);
    }

    @Override
    public void noData() {

        View view = getLayoutInflater().inflate(R.layout.usual_add_tips_layout, rv, false);
        // The tips layout is shown in place of the list whenever the adapter has no rows.
        mAdapter.setEmptyView(view);
    }

    @Override
    public void deleteSuccess() {
        // Relies on mDeletePosition still pointing at the row that was swiped when the request was
        // sent.
        mAdapter.removeAt(mDeletePosition);
    }

    @Override
    public void openFile() {
        // Opens a content chooser aimed at the public downloads folder, where downloadFile saves
        // files; any MIME type is accepted.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(PathUtils.getExternalDownloadsPath());
        Uri uri = UriUtils.file2Uri(file);
        intent.setDataAndType(uri, "*/*");
        startActivity(intent);

    }


}

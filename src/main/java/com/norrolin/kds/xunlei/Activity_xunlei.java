/*
 * Resolves a magnet info hash into a torrent file, lists the torrent's video files and downloads
 * whichever one the user taps. initview reads the hash, an optional name and an optional file
 * index from the intent, then startTorrentTask adds a magnet task. If no usable torrent file is
 * already on disk, pollTorrentTask hands the task id to the main-thread handler, which re-checks
 * the task every 500 ms until it finishes or fails. parseTorrent fills fileList, which the adapter
 * shows, and a tap goes through startClickedItem to startFileTask, which passes the chosen row to
 * DownloadDialog. onDestroy deletes the task held in taskId and stops both the dialog's updates
 * and the polling.
 */
package com.norrolin.kds.xunlei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_ciliF1_xq;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.xunlei.downloadlib.XLDownloadManager;
import com.xunlei.downloadlib.XLTaskHelper;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Activity_xunlei extends BaseActivity {

    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    private ProgressDialog progressDialog;
    private SwipeRecyclerView recyclerView;
    /**
     * Rows shown by the adapter; each map holds name, qita, index, rindex, gjz, path and size, as
     * filled by addFileItem.
     */
    private ArrayList<HashMap<String, String>> fileList = new ArrayList<HashMap<String, String>>();
    private adapter_ciliF1_xq adapter;
    private DownloadDialog downloadManager;
    /**
     * Position of the row whose download is running; -1 means none yet, so the first tap always
     * starts a download.
     */
    private int currentIndex = -1;
    /**
     * Id of the file download started by startFileTask and deleted in onDestroy; -1 until a file
     * is started.
     */
    private long taskId = -1;

    private String torrentDir;
    private String torrentPath;
    private String currentPath = "";
    /**
     * Index passed in by the caller; -1 lists every video file, and any other value keeps only the
     * entry whose mFileIndex matches.
     */
    private int fileIndex;
    private String infoHash;
    private String taskName;

    private int clickedPosition;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xunlei;
    }

    @Override
    protected void initview() {
        RelativeLayout rr = (RelativeLayout) findViewById(R.id.xunlei_topview);
        findViewById(R.id.xunlei_zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.xunlei_zhezhao_top).setVisibility(View.GONE);
        View xunlei_beijing_yejiang = findViewById(R.id.xunlei_beijing_yejiang);
        xunlei_beijing_yejiang.setVisibility(View.GONE);


        // Only theme 4 uses the background colour and shows the overlay view; every other theme
        // colours the top bar with the theme colour.
        if (MyAtion.themeType != 4){//4表示夜间模式
            rr.setBackgroundColor(MyAtion.themeColor);
        }else {
            rr.setBackgroundColor(MyAtion.backgroundColor);
            xunlei_beijing_yejiang.setVisibility(View.VISIBLE);
        }

        initRecyclerView();
        getPackageManager().clearPackagePreferredActivities(getPackageName());
        Intent intent2 = getIntent();
        // Trimming and upper-casing give one fixed spelling of the hash, which becomes both the
        // magnet URI and the torrent file name, so later visits for the same hash find the same
        // file.
        infoHash = intent2.getStringExtra("hash").trim().toUpperCase();
        taskName = intent2.getStringExtra("name");
        if (taskName == null) {
            taskName = infoHash;
        }
        progressDialog = new ProgressDialog(this);
        fileIndex = intent2.getIntExtra("index", -1);
        // The dialog is built before startTorrentTask so it already exists when a row is tapped;
        // its completion callback does nothing here.
        downloadManager = new DownloadDialog(this, infoHash);
        downloadManager.setListener(new DownloadDialog.Listener() {
            @Override
            public void onCompleted() {

            }
        });

        // Exceptions from starting the torrent task are caught and printed so that initview still
        // returns normally.
        try {
            startTorrentTask();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 0 after the delete keeps the handler from polling the torrent task once
        // the screen is gone.
        XLTaskHelper.instance(getApplicationContext()).deleteTask(taskId, AppConfig.downloadDir + "move/");
        downloadManager.stopUpdates();
        handler.removeMessages(0);
    }

    public void xunleiback(View view){
        finish();
    }

    private void startTorrentTask() throws Exception {
        progressDialog.setMessage("获取中..");
        progressDialog.setProgress(0);
        progressDialog.show();

        //创建播放种子文件目录(如果不存在)
        File dir = new File(AppConfig.downloadDir +  "bt/");
        if (dir.exists() == false) {
            if (dir.mkdirs() == false) {
                Toast.makeText(this, "当前应用缺少存储权限,请选择手动去设置界面授权!", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                return;
            }
        }

        //创建下载目标目录
        File dir3 = new File(AppConfig.downloadDir + "move/");
        if (dir3.exists() == false) {
            if (dir3.mkdirs() == false) {
                Toast.makeText(this, "当前应用缺少存储权限,请选择手动去设置界面授权!", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                return;
            }
        }

        torrentDir = AppConfig.downloadDir + "bt/";
        // The torrent is written as bt/<HASH>.torrent, so for hash ABC the path becomes
        // downloadDir + bt/ABC.torrent.
        long taskId = XLTaskHelper.instance(getApplicationContext()).addMagentTask("magnet:?xt=urn:btih:" + infoHash, torrentDir, infoHash+".torrent");
        torrentPath = torrentDir + infoHash+".torrent";
        // A result of -1 means the task was not created, so the library is shut down, initialised
        // again and the add is tried once more; a second -1 is reported by pollTorrentTask unless
        // a usable torrent file already exists.
        if (taskId == -1) {
            //任务创建失败时重新初始化下载库后再试一次
            XLDownloadManager.getInstance().uninit();
            XLTaskHelper.init(getApplicationContext());
            taskId = XLTaskHelper.instance(getApplicationContext()).addMagentTask("magnet:?xt=urn:btih:" + infoHash,torrentDir, infoHash+".torrent");
            torrentPath = torrentDir + infoHash+".torrent";
        }
        File torrent = new File(torrentPath);
        // An existing torrent file whose getFileSizeOrCreate size is 5 or more is parsed at once;
        // a smaller one is deleted and the task is polled so that a fresh copy is fetched.
        if (torrent.exists()) {
            progressDialog.dismiss();
            //如果种子文件太小，则重新下载种子
            if (CommonUtils.getFileSizeOrCreate(torrent) < 5) {
                torrent.delete();
                pollTorrentTask(taskId);
            } else {
                parseTorrent(torrentPath);
            }

        } else {
            pollTorrentTask(taskId);
        }
    }

    private void pollTorrentTask(long id) {
        if (id == -1) {
            progressDialog.dismiss();
            Toast.makeText(this, "获取种子文件失败,请返回重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The task id travels to the handler in msg.obj as a boxed long.
        handler.sendMessage(handler.obtainMessage(0, id));
    }


    /**
     * Main-thread poller: status 2 parses the torrent, status 3 shows the failure toast, and any
     * other status re-queues the same message after 500 ms, so polling goes on until one of those
     * two arrives or onDestroy removes message 0.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    long taskId = (long) msg.obj;
                    int taskStatus = XLTaskHelper.instance(getApplicationContext()).getTaskInfo(taskId, 0).mTaskStatus;
                    if (taskStatus == 2) {
                        progressDialog.dismiss();
                        parseTorrent(torrentPath);
                    } else if (taskStatus == 3) {
                        progressDialog.dismiss();
                        Toast.makeText(Activity_xunlei.this, "获取种子文件失败,请返回重试!",Toast.LENGTH_SHORT).show();
                    } else {
                        handler.sendMessageDelayed(handler.obtainMessage(0, taskId), 500);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void initRecyclerView() {
        recyclerView = (SwipeRecyclerView) findViewById(R.id.xunlei_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this,1));
        recyclerView.setOnItemClickListener(itemClickListener);

        // The adapter holds this same fileList object, so parseTorrent only has to call
        // notifyDataSetChanged after adding rows.
        adapter = new adapter_ciliF1_xq(fileList, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds a row for each torrent entry whose lower-cased name ends with one of
     * AppConfig.videoExtensions, limited to the entry matching fileIndex when that is not -1.
     */
    public void parseTorrent(String torrentPath) {
        TorrentInfo torrentInfo = XLTaskHelper.instance(getApplicationContext()).getTorrentInfo(torrentPath);

        // index lives outside the loop so that afterwards it equals mFileCount, which separates a
        // torrent with no files from one with no video.
        int index = 0;
        for (; index < torrentInfo.mFileCount; index++) {
            TorrentFileInfo[] subFileInfo = torrentInfo.mSubFileInfo;
            String torrentName = subFileInfo[index].mFileName;
            long torrentFileSize = subFileInfo[index].mFileSize;
            int torrentIndex = subFileInfo[index].mFileIndex;
            int torrentRealIndex = subFileInfo[index].mRealIndex;
            String torrentSubPath = subFileInfo[index].mSubPath;

            boolean fileExists = false;
            String[] extensions = AppConfig.videoExtensions;

                for (String extension : extensions)//foreach方法可以在不知道数组的长度的情况下遍历数组
                {
                    if (torrentName.toLowerCase().endsWith(extension)) {  //判断文件名的后缀名是否为我们指定的数组里面的后缀名
                        fileExists = true;                                    //如果是则将boolean值改为true
                        break;                                                //并跳出。
                    }
                }

            String path;
            // Files in sub-folders get their folder prefixed: subPath movies with name a.mkv gives
            // movies/a.mkv, while an empty subPath leaves just a.mkv.
            if (torrentSubPath.equals("")) {
                path = torrentName;
            } else {
                path = torrentSubPath + "/" + torrentName;
            }


            if (fileExists) {
                if (fileIndex==-1) {
                    addFileItem(torrentName, torrentFileSize, Integer.toString(torrentIndex), path, Integer.toString(torrentRealIndex));

                } else {
                    if (torrentIndex == fileIndex) {
                        addFileItem(torrentName, torrentFileSize, Integer.toString(torrentIndex), path, Integer.toString(torrentRealIndex));
                    }
                }
            }

        }

        progressDialog.dismiss();
        // An empty list with index 0 means the torrent listed no files and is reported as a parse
        // failure; otherwise no file had a video extension.
        if (fileList.size() < 1) {
            if (index==0){
                Toast.makeText(this, "解析失败,请重试或更换其他资源!",Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "该资源无视频文件!",Toast.LENGTH_SHORT).show();
            }

        } else {
            adapter.notifyDataSetChanged();
            // Marks loading as finished with data present and nothing more to load.
            recyclerView.loadMoreFinish(false,false);
        }

    }

    /**
     * Size is stored twice, formatted for display under qita and as a raw decimal string under
     * size; index and rindex stay strings until startFileTask parses them back to int.
     */
    private ArrayList<HashMap<String, String>> addFileItem(String fileName, long fileSize, String fileIndex, String filePath, String realIndex) {
        //添加一个文件
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("name", fileName);
        map.put("qita", "大小:" + CommonUtils.formatSize(fileSize));
        map.put("index", fileIndex);
        map.put("rindex", realIndex);
        map.put("gjz", "");
        map.put("path", filePath);
        map.put("size", String.valueOf(fileSize));
        fileList.add(map);
        return fileList;
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            clickedPosition = position;
            currentPath = "";
            startClickedItem();
        }
    };

    private void startFileTask(final int position) {
        final String index = fileList.get(position).get("index");
        // Tapping the row that is already downloading only shows the dialog again; a different row
        // first stops the previous file task and the dialog's updates, so only one file downloads
        // at a time.
        if (currentIndex != position) {
            currentIndex = position;

            if (taskId != -1) {
                XLTaskHelper.instance(getApplicationContext()).stopTask(taskId);

            }
            downloadManager.stopUpdates();
            // The returned id replaces taskId, so a later tap or onDestroy acts on this download.
            taskId = downloadManager.startDownload(fileList.get(position).get("name"), torrentPath, fileList.get(position).get("path"), Integer.parseInt(index), Integer.parseInt(fileList.get(position).get("rindex")));
        } else {
            downloadManager.show2();
        }
    }

    private void startClickedItem() {
        startFileTask(clickedPosition);
    }

}

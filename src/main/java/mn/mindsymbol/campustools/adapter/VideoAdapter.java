/*
 * Backs a video list screen, building each row from parallel string arrays by position and wiring
 * listeners both on the row and on static views of VideoItemActivity. Tapping a row thumbnail
 * fills the detail panel and copies that video's fields into adapter fields. The detail panel's
 * play and download listeners then read those fields. Download saves the thumbnail through
 * DownloadFileFromURL and queues the mp4 on a ThinDownloadManager, and the completion listener
 * records the video in the DownloadVideo table. Play opens the local file in MyVideoActivity only
 * when both that record and the file exist, and otherwise opens the utube link. progressDialog and
 * dir are shared by the image task and the video listener.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.raizlabs.android.dbflow.sql.builder.Condition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.Picasso;
import com.thin.downloadmanager.DownloadManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import mn.mindsymbol.campustools.MyVideoActivity;
import mn.mindsymbol.campustools.NetworkUtils;
import mn.mindsymbol.campustools.R;
import mn.mindsymbol.campustools.VideoItemActivity;
import mn.mindsymbol.campustools.database.DownloadVideo;

public class VideoAdapter extends BaseAdapter {
    /**
     * The activity used for assets, resources and starting intents, and finished after playback is
     * handed to MyVideoActivity.
     */
    Activity context;
    LayoutInflater inflter;

    /**
     * Loaded again from assets in every getView call, so these fields always hold the typefaces
     * from the latest row build.
     */
    Typeface font, font_bold, awsome;
    /**
     * The arrays are parallel and indexed by the same list position. getCount uses id_array's
     * length, so every other array must be at least that long or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    String[] id_array;
    String[] name_array;
    String[] image_array;
    String[] description_array;
    String[] file_array;
    String[] size_array;
    String[] date_array;
    String[] utube_array;
    String[] video_view_array;
    String[] video_length_array;
    // Progress Dialog
    ProgressDialog progressDialog;
    /**
     * Local mp4 path under CampusTools that is passed to MyVideoActivity as the "video_path"
     * extra.
     */
    File video_play;
    /**
     * The CampusTools folder on external storage, reassigned in every getView. isInDir, the image
     * task and every video destination build their paths under it.
     */
    File dir;
    /**
     * Source and target of the most recently queued video request: the R.string.main prefix plus
     * file_name, and dir/video_name.mp4.
     */
    Uri destinationUri;
    Uri downloadUri;
    /**
     * Server-relative path of the selected video file, appended directly to the R.string.main
     * prefix.
     */
    String file_name;
    private ThinDownloadManager downloadManager;
    /**
     * Thread count handed to the ThinDownloadManager created in the first getView.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    /**
     * Static, so it is shared by every adapter instance; it holds the image URL last handed to
     * DownloadFileFromURL.
     */
    private static String file_url;
    /**
     * Id the manager returned for the last queued video, 0 until the first add. The queue gate and
     * all three listener callbacks compare against it, so callbacks for any other id are ignored.
     */
    int downloadId3;

    /**
     * Result of the latest DownloadVideo lookup by video_name; each handler overwrites it before
     * reading it.
     */
    private List<DownloadVideo> videoTableList;
    /**
     * Selection state shared by the detail-view listeners. All of these and file_name are
     * assigned only by a row thumbnail click, so play and download act on the last thumbnail
     * tapped.
     */
    String video_size, video_img, video_name, video_utube, video_view_Str, video_length, video_date, video_file, video_id, video_description;

    /**
     * Stores the array references as given and caches a LayoutInflater from the activity.
     */
    public VideoAdapter(Activity applicationContext, String[] id_array,
                        String[] name_array, String[] image_array, String[] description_array,
                        String[] file_array, String[] size_array, String[] date_array,
                        String[] utube_array, String[] video_view_array, String[] video_length_array) {
        this.context = applicationContext;
        this.id_array = id_array;
        this.name_array = name_array;
        this.image_array = image_array;
        this.description_array = description_array;
        this.file_array = file_array;
        this.size_array = size_array;
        this.date_array = date_array;
        this.utube_array = utube_array;
        this.video_view_array = video_view_array;
        this.video_length_array = video_length_array;
        inflter = (LayoutInflater.from(applicationContext));
    }

    /**
     * One row per entry of id_array.
     */
    @Override
    public int getCount() {
        return id_array.length;
    }

    /**
     * No row object or stable id is offered; everything a row needs is read from the arrays by
     * position inside getView.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Inflates a new row on every call rather than reusing the passed view, fills it, and attaches
     * listeners. Each call also replaces the listeners on the shared detail views; only the last
     * assignment stays. That makes no difference, because those listeners read the selection
     * fields and not position.
     */
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View vi = inflter.inflate(R.layout.video_item, null);

        // Typefaces are created from assets on each call and overwrite the adapter-wide fields.
        font = Typeface.createFromAsset(context.getAssets(), "roboto.ttf");
        font_bold = Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");
        awsome = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");

        ImageView video_thumb = (ImageView) vi.findViewById(R.id.video_thumb1);
        Button share_btn = (Button) vi.findViewById(R.id.video_share_btn);
        TextView share_txt = (TextView) vi.findViewById(R.id.video_share_txt);
        share_btn.setTypeface(awsome);
        share_txt.setTypeface(font);

        TextView video_view = (TextView) vi.findViewById(R.id.view_txt1);
        TextView duration = (TextView) vi.findViewById(R.id.duration_txt);
        TextView size = (TextView) vi.findViewById(R.id.size_txt);
        TextView name_tv = (TextView) vi.findViewById(R.id.video_item_name);
        name_tv.setTypeface(font_bold);
        name_tv.setText(name_array[position]);

        Button utube = (Button) vi.findViewById(R.id.video_utube_btn);
        Button view_btn = (Button) vi.findViewById(R.id.video_eye_btn);
        Button duration_btn = (Button) vi.findViewById(R.id.video_clock_btn);
        Button size_btn = (Button) vi.findViewById(R.id.video_play_btn);

        // A new dialog replaces the field on each call. The image task and download listener reach
        // it through the field when they run, so they use the dialog from the most recent getView.
        progressDialog = new ProgressDialog(context);
        // Set progress dialog title
        progressDialog.setTitle("Уншиж байна!");
        // Horizontal progress bar
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);

        // File resolves "/CampusTools" as a child of the external storage root, giving the folder
        // every downloaded file goes into.
        dir = new File(Environment.getExternalStorageDirectory(), "/CampusTools");
        // One manager serves every row, so the download handler's query sees the last request.
        if (downloadManager == null) {
            downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        }

        utube.setTypeface(awsome);
        view_btn.setTypeface(awsome);
        duration_btn.setTypeface(awsome);
        size_btn.setTypeface(awsome);

        // Size, views and length are shown as the raw strings from the arrays.
        size.setText(size_array[position]);
        video_view.setText(video_view_array[position]);
        duration.setText(video_length_array[position]);
        // The thumbnail URL is the R.string.main string concatenated with the image path, with no
        // separator added. If the prefix ends in "/" and the path is "img/1.jpg", the result is
        // prefix + "img/1.jpg".
        Picasso.with(context).load(context.getResources().getString(R.string.main) + image_array[position]).into(video_thumb);

        // Shares this row's utube link as plain text through a chooser. The "" + concatenation
        // turns a null entry into the text "null" instead of failing.
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "" + utube_array[position];
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "CmapusTools");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sharingIntent, "Share"));
            }
        });

        // Play on the detail thumbnail: looks up DownloadVideo rows with the selected video_name
        // and checks CampusTools/video_name.mp4 on disk.
        VideoItemActivity.videofull_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                videoTableList =
                        new Select().
                                from(DownloadVideo.class).
                                where(Condition.column("video_name").is(video_name)).
                                queryList();
                String filePath = new File(Environment.getExternalStorageDirectory(),
                        "/CampusTools" +
                        "/" + video_name + ".mp4").toString();
                File file = new File(filePath);
                // Both must be present. For example, a record whose file was deleted from storage
                // falls back to opening the utube link in a viewer.
                if (videoTableList.size() == 0 || !file.exists()){

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(video_utube));
                    context.startActivity(browserIntent);
                }else {
                    video_play = new File(Environment.getExternalStorageDirectory(),
                            "/CampusTools" + "/" + video_name + ".mp4");
                    // The local file is played in MyVideoActivity, and the listing activity is
                    // finished once the player is started.
                    Intent intent2 = new Intent(context, MyVideoActivity.class);
                    intent2.putExtra("video_path", video_play.toString());
                    context.startActivity(intent2);
                    context.finish();
                }
            }
        });

        // The row thumbnail opens the detail panel and copies this row's values into the selection
        // fields. This is the only place they are set, so play and download act on whatever
        // thumbnail was tapped last.
        video_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoItemActivity.video_list_item.setVisibility(View.GONE);
                VideoItemActivity.fullmovie_layout.setVisibility(View.VISIBLE);
                VideoItemActivity.back_btn.setVisibility(View.VISIBLE);

                // The detail panel uses the same prefix-plus-path thumbnail URL as the row.
                Picasso.with(context).load(context.getResources().getString(R.string.main) + image_array[position]).into(VideoItemActivity.videofull_thumb);
                VideoItemActivity.videofull_delgerengui.setText(description_array[position]);
                VideoItemActivity.videofull_title.setText(name_array[position]);

                // file_name and video_file receive the same entry; file_name builds the download
                // URL and video_file is stored in the database record.
                file_name = file_array[position];
                video_name = name_array[position];
                video_img = image_array[position];
                video_size = size_array[position];
                video_utube = utube_array[position];
                video_id = id_array[position];
                video_description = description_array[position];
                video_file = file_array[position];
                video_date = date_array[position];
                video_view_Str = video_view_array[position];
                video_length = video_length_array[position];

                // Only the size label is set here; title, description and image were filled above.
                VideoItemActivity.videofull_size.setText(video_size);
            }
        });

        // Download: a DownloadVideo record plus the mp4 means the video is already downloaded. A
        // record without the file, or neither, queues a fresh download. A file without a record
        // only inserts the record.
        VideoItemActivity.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The canonical check rejects names that leave dir. With video_name "../x",
                // "CampusTools/../x.mp4" resolves next to CampusTools, so it fails and the same
                // failure toast as onDownloadFailed is shown. Both .mp4 and .jpg are tested
                // because both files get written there.
                if (!isInDir(video_name + ".mp4") || !isInDir(video_name + ".jpg")) {
                    Toast.makeText(context, "Файлийг татахад алдаа гарлаа.", Toast.LENGTH_SHORT).show();
                    return;
                }

                videoTableList =
                        new Select().
                                from(DownloadVideo.class).
                                where(Condition.column("video_name").is(video_name)).
                                queryList();
                // A record already exists, so only the file on disk decides between "already
                // downloaded" and a new download.
                if (videoTableList.size() != 0) {
                    String filePath = new File(Environment.getExternalStorageDirectory(),
                            "/CampusTools" +
                            "/" + video_name + ".mp4").toString();
                    File file = new File(filePath);
                    if (file.exists()) {
                        Toast.makeText(context, "Энэ видео татагдсан байна.", Toast.LENGTH_SHORT).show();
                    } else {
                        // The status string is compared with the literals "wifi" and "mobile". Any
                        // other value shows the connection error toast and queues nothing.
                        String networkConnect = NetworkUtils.getConnectivityStatusString(context);
                        if (networkConnect.equals("wifi") == true) {

                            // The thumbnail is fetched first into dir/video_name.jpg. This task
                            // and the video request then run independently, each on its own
                            // thread.
                            file_url = context.getResources().getString(R.string.main) + video_img;
                            Log.i("Download_path", "img_url:" + context.getResources().getString(R.string.main) + video_img);

                            new DownloadFileFromURL().execute(file_url);

                            // The video comes from the prefix plus file_name and is written to
                            // dir/video_name.mp4, the same path the play listener checks.
                            downloadUri = Uri.parse(context.getResources().getString(R.string.main) + file_name);
                            destinationUri = Uri.parse(dir.toString() + "/" + video_name + ".mp4");
                            Log.i("Download_path", "videodownload_url:" + context.getResources().getString(R.string.main) + file_name);
                            // A new listener per request snapshots the selection as it stands now;
                            // see the listener class.
                            DownloadRequest downloadRequest3 = new DownloadRequest(downloadUri)
                                    .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                                    .setDownloadContext("Download")    //Optional
                                    .setStatusListener(new MyDownloadDownloadStatusListenerV1());

                            // The request is only queued when the manager knows no download under the last id
                            if (downloadManager.query(downloadId3) == DownloadManager.STATUS_NOT_FOUND) {
                                downloadId3 = downloadManager.add(downloadRequest3);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            }
                        } else if (networkConnect.equals("mobile") == true) {

                            file_url = context.getResources().getString(R.string.main) + video_img;
                            Log.i("Download_path", "img_url:" + context.getResources().getString(R.string.main) + video_img);

                            new DownloadFileFromURL().execute(file_url);

                            downloadUri = Uri.parse(context.getResources().getString(R.string.main) + file_name);
                            destinationUri = Uri.parse(dir.toString() + "/" + video_name + ".mp4");
                            Log.i("Download_path", "videodownload_url:" + context.getResources().getString(R.string.main) + file_name);
                            DownloadRequest downloadRequest3 = new DownloadRequest(downloadUri)
                                    .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                                    .setDownloadContext("Download")    //Optional
                                    .setStatusListener(new MyDownloadDownloadStatusListenerV1());

                            // Same gate as the wifi branch: the request is added only when query
                            // returns STATUS_NOT_FOUND, otherwise the server_error toast is shown.
                            if (downloadManager.query(downloadId3) == DownloadManager.STATUS_NOT_FOUND) {
                                downloadId3 = downloadManager.add(downloadRequest3);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // Leading "" + only forces the resource text into a String for the
                            // toast.
                            Toast.makeText(context, "" + context.getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // No record exists: an mp4 already on disk only needs its record; otherwise
                    // the download path below runs.
                    String filePath = new File(Environment.getExternalStorageDirectory(),
                            "/CampusTools" +
                            "/" + video_name + ".mp4").toString();
                    File file = new File(filePath);
                    if (file.exists()) {

                        // The lookup is repeated and the insert happens only when it is still
                        // empty, so at most one row per video_name is added on this path. The
                        // record is rebuilt entirely from the selection fields.
                        DownloadVideo videoTable = new DownloadVideo();
                        videoTableList =
                                new Select().
                                        from(DownloadVideo.class).
                                        where(Condition.column("video_name").is(video_name)).
                                        queryList();
                        if (videoTableList.size() == 0) {
                            Toast.makeText(context, "Энэ видео татагдсан байна.", Toast.LENGTH_SHORT).show();
                            // category_name receives the video name, as in the completion
                            // listener.
                            videoTable.category_name = video_name;
                            Log.i("VideoActivity3", "video_category:" + video_name);
                            Log.i("VideoActivity3", "video_id:" + video_id);
                            videoTable.id = video_id;
                            Log.i("VideoActivity3", "video_name:" + video_name);
                            videoTable.video_name = video_name;
                            Log.i("VideoActivity3", "video_description:" + video_description);
                            videoTable.video_description = video_description;
                            Log.i("VideoActivity3", "video_image:" + video_img);
                            videoTable.video_image = video_img;
                            Log.i("VideoActivity3", "video_file:" + video_file);
                            videoTable.video_file = video_file;
                            Log.i("VideoActivity3", "video_size:" + video_size);
                            videoTable.video_size = video_size;
                            Log.i("VideoActivity3", "video_date:" + video_date);
                            videoTable.video_date = video_date;
                            videoTable.video_utube = video_utube;
                            videoTable.video_view = video_view_Str;
                            // The record's length column is named video_lenght on DownloadVideo.
                            videoTable.video_lenght = video_length;
                            videoTable.insert();

                        }
                    } else {
                        // Same network dispatch and queue gate as the record-exists branch above.
                        String networkConnect = NetworkUtils.getConnectivityStatusString(context);
                        if (networkConnect.equals("wifi") == true) {

                            file_url = context.getResources().getString(R.string.main) + video_img;
                            Log.i("Download_path", "img_url:" + context.getResources().getString(R.string.main) + video_img);

                            new DownloadFileFromURL().execute(file_url);

                            downloadUri = Uri.parse(context.getResources().getString(R.string.main) + file_name);
                            destinationUri = Uri.parse(dir.toString() + "/" + video_name + ".mp4");
                            Log.i("Download_path", "videodownload_url:" + context.getResources().getString(R.string.main) + file_name);
                            DownloadRequest downloadRequest3 = new DownloadRequest(downloadUri)
                                    .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                                    .setDownloadContext("Download")    //Optional
                                    .setStatusListener(new MyDownloadDownloadStatusListenerV1());

                            if (downloadManager.query(downloadId3) == DownloadManager.STATUS_NOT_FOUND) {
                                downloadId3 = downloadManager.add(downloadRequest3);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            }
                        } else if (networkConnect.equals("mobile") == true) {

                            file_url = context.getResources().getString(R.string.main) + video_img;
                            Log.i("Download_path", "img_url:" + context.getResources().getString(R.string.main) + video_img);

                            new DownloadFileFromURL().execute(file_url);

                            downloadUri = Uri.parse(context.getResources().getString(R.string.main) + file_name);
                            destinationUri = Uri.parse(dir.toString() + "/" + video_name + ".mp4");
                            Log.i("Download_path", "videodownload_url:" + context.getResources().getString(R.string.main) + file_name);
                            DownloadRequest downloadRequest3 = new DownloadRequest(downloadUri)
                                    .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                                    .setDownloadContext("Download")    //Optional
                                    .setStatusListener(new MyDownloadDownloadStatusListenerV1());

                            if (downloadManager.query(downloadId3) == DownloadManager.STATUS_NOT_FOUND) {
                                downloadId3 = downloadManager.add(downloadRequest3);
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(context, "" + context.getResources().getString(R.string.server_connection_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Unlike the detail listeners, this button uses its own row's position and opens that
        // row's link directly.
        utube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(utube_array[position]));
                context.startActivity(browserIntent);
            }
        });

        return vi;
    }

    /**
     * True only when name resolves strictly inside dir. Canonical paths resolve ".." and links,
     * and appending the separator rejects a sibling such as "CampusToolsX". An IOException returns
     * false, which blocks the download.
     */
    private boolean isInDir(String name) {
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Saves one URL to dir/video_name.jpg while driving progressDialog. onPreExecute and the
     * progress and post callbacks run on the UI thread, and doInBackground runs on a worker.
     * video_name is read from the adapter when the output file is opened, not when the task is
     * created.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // Two requests are made: connect() on the URLConnection supplies the length, while
            // url.openStream() opens a separate stream for the body.
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conection.getContentLength();

                // download the file

                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream

                OutputStream output = new FileOutputStream(dir.toString() + "/" + video_name + ".jpg");

                // The file is copied in 1 KB chunks, with each chunk followed by a progress
                // update.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow an int on large files. For a
                    // 2048-byte file, the first 1024-byte chunk gives 1024 * 100 / 2048 = 50.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (lenghtOfFile > 0 ? (int) ((total * 100) / lenghtOfFile) : 0));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("Error: ", "" + e.getMessage());
            }

            // The result is unused; onPostExecute only dismisses the dialog.
            return null;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressDialog.setMax(100);
            // Parses back the percentage string published by doInBackground; the maximum is reset
            // to 100 on each update.
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();
        }

    }

    // for videoDownloard. Each request gets its own listener, which keeps the selection as it
    // stood when the request was queued, so a thumbnail tapped meanwhile does not change the row.
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {
        /**
         * These initializers run when the listener is constructed inside the download click, just
         * before the request is added.
         */
        final String video_size = VideoAdapter.this.video_size, video_img = VideoAdapter.this.video_img,
                video_name = VideoAdapter.this.video_name, video_utube = VideoAdapter.this.video_utube,
                video_view_Str = VideoAdapter.this.video_view_Str, video_length = VideoAdapter.this.video_length,
                video_date = VideoAdapter.this.video_date, video_file = VideoAdapter.this.video_file,
                video_id = VideoAdapter.this.video_id, video_description = VideoAdapter.this.video_description;

        /**
         * Acts only for the latest queued id. It inserts a record for the snapshotted name if none
         * exists yet, so the play listener will find the local file, then confirms and closes the
         * shared dialog.
         */
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            int id = downloadRequest.getDownloadId();
            if (id == downloadId3) {


                DownloadVideo videoTable = new DownloadVideo();
                // Queried by the snapshot name, not by the current selection.
                videoTableList =
                        new Select().
                                from(DownloadVideo.class).
                                where(Condition.column("video_name").is(video_name)).
                                queryList();
                if (videoTableList.size() == 0) {
                    videoTable.category_name = video_name;
                    Log.i("VideoActivity2", "video_category:" + video_name);
                    Log.i("VideoActivity2", "video_id:" + video_id);
                    videoTable.id = video_id;
                    Log.i("VideoActivity2", "video_name:" + video_name);
                    videoTable.video_name = video_name;
                    Log.i("VideoActivity2", "video_description:" + video_description);
                    videoTable.video_description = video_description;
                    Log.i("VideoActivity2", "video_image:" + video_img);
                    videoTable.video_image = video_img;
                    Log.i("VideoActivity2", "video_file:" + video_file);
                    videoTable.video_file = video_file;
                    Log.i("VideoActivity2", "video_size:" + video_size);
                    videoTable.video_size = video_size;
                    Log.i("VideoActivity2", "video_date:" + video_date);
                    videoTable.video_date = video_date;
                    videoTable.video_utube = video_utube;
                    videoTable.video_view = video_view_Str;
                    videoTable.video_lenght = video_length;
                    videoTable.insert();
                }

                Toast.makeText(context, "Амжилттай татагдлаа.", Toast.LENGTH_SHORT).show();
                // Closes whichever dialog the field holds, including one the image task may still
                // be showing.
                progressDialog.dismiss();
            }

        }

        /**
         * Same id gate; on failure the dialog is closed and the same failure toast as the download
         * precheck is shown, and no record is written.
         */
        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            int id = downloadRequest.getDownloadId();
            if (id == downloadId3) {

                progressDialog.dismiss();
                Toast.makeText(context, "Файлийг татахад алдаа гарлаа.", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Updates the shared dialog with the library's 0 to 100 percentage. Calling show on each
         * callback brings the dialog back if the image task already dismissed it.
         */
        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            int id = downloadRequest.getDownloadId();
            // Printed for every callback, including ids other than the latest one.
            System.out.println("######## onProgress ###### " + id + " : " + totalBytes + " : " + downloadedBytes + " : " + progress);
            if (id == downloadId3) {
                progressDialog.setProgress(progress);
                progressDialog.setMax(100);
                progressDialog.show();
            }
        }
    }

};

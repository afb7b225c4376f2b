/*
 * Lists books by name and gives each row one button that either downloads the book's PDF into a
 * CampusTools folder on external storage or opens it once it is there. getView picks the button's
 * state by scanning that folder for a .pdf whose name equals the row's name. A click then either
 * opens the file with a PDF viewer or queues a download on a shared ThinDownloadManager. One
 * status listener serves every request, and the fields downloadId, download, book_view and
 * progressDialog carry the last started download's state to it, so only that download's callbacks
 * change the screen.
 */
package mn.mindsymbol.campustools.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.thin.downloadmanager.DownloadManager;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;
import java.io.IOException;

import mn.mindsymbol.campustools.R;

public class MaterialBookAdapter extends BaseAdapter {

    /**
     * A single listener instance is attached to every request and tells requests apart only by
     * comparing their id with downloadId.
     */
    MyDownloadDownloadStatusListenerV1 myDownloadStatusListener = new MyDownloadDownloadStatusListenerV1();
    /**
     * Number of threads the ThinDownloadManager may use for parallel downloads; it is passed in
     * once when the manager is first created.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 4;
    private ThinDownloadManager downloadManager;
    File download_location,dir;
    Button download;
    Uri downloadUri,destinationUri;
    /**
     * Id the manager returned for the most recently added request, 0 before any download;
     * callbacks carrying any other id are ignored.
     */
    int downloadId;
    Typeface awsome;
    ProgressDialog progressDialog;
    /**
     * File name "<book name>.pdf" that pdf_view opens, either on a click or when the tracked
     * download completes.
     */
    String book_view;
    Activity context;
    Typeface font;
    /**
     * Parallel arrays indexed by row position; getCount uses the name array's length, so the file
     * array must be at least as long.
     */
    String[] categoryname_array;
    String[] categorycount_array;
    String[] categorysize_array;
    String[] categoryfile_array;
    LayoutInflater inflter;

    public MaterialBookAdapter(Activity applicationContext, String[] categoryname_array, String[] categorycount_array, String[] categorysize_array, String[] categoryfile_array) {
        this.context = applicationContext;
        this.categoryname_array = categoryname_array;
        this.categorycount_array = categorycount_array;
        this.categorysize_array = categorysize_array;
        this.categoryfile_array = categoryfile_array;

        inflter = (LayoutInflater.from(applicationContext));

    }
    @Override
    public int getCount() {
        return categoryname_array.length;
    }
    @Override
    public Object getItem(int i) {
        // Rows have no item object; every row reads its data from the arrays by position.
        return null;
    }
    @Override
    public long getItemId(int i) {
        return 0;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, so the recycled view is never reused. Each row's
        // click reads its own button; progressDialog is a field reassigned here, so the listeners
        // act on the dialog from the latest getView call. The download field is the button of the
        // row whose download was started last, which the status listener relabels.
        view = inflter.inflate(R.layout.material_book_item, null);
        font = Typeface.createFromAsset(context.getAssets(), "roboto.light.ttf");
        TextView name_book = (TextView)view.findViewById(R.id.MaterialBookTitle);
        final Button download = (Button)view.findViewById(R.id.download_book_or_view);
        name_book.setTypeface(font);
        name_book.setText(categoryname_array[position]);

        // download sheeler ehlel -----------------------------------------------------------------
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Уншиж байна!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        // -----------------------------------------------------------------
        //Creating multiple download thread pool for parallel downloading, once for all rows
        if (downloadManager == null) {
            downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        }

        //---- Icon awsome -------------------------------------
        awsome = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        download.setTypeface(awsome);

        // Folder that every download is written to and every lookup reads; listFiles returns null
        // when the folder does not exist, and the null check below covers that.
        download_location = new File(Environment.getExternalStorageDirectory(),"/CampusTools");
        File[] files = download_location.listFiles();
        // Length of the folder's path and separator, which is cut off each file's path below.
        int prefix = download_location.toString().length() + 1;
        if(files != null && files.length != 0) {
            for (File inFile : files) {
                String mysub = inFile.toString();
                Log.i("DownloadMaterialSub", "inFile::" + inFile.toString() + "::" + mysub);
                // Everything after the folder's path is treated as the file name.
                Log.i("DownloadMaterialSub", "Sub:" + mysub.substring(prefix,mysub.length()).toString());
                String mysub2 = mysub.substring(prefix,mysub.length()).toString();
                // Drops the last four characters. If that part is "Algebra.pdf", mysub2 is
                // "Algebra". A file name of fewer than four characters throws.
                mysub2 = mysub2.substring(0,mysub2.length()-4);
                Log.i("DownloadMaterialSub","mysub2:"+mysub2);
                // The four characters that were just cut off, such as ".pdf" for "Algebra.pdf";
                // the comparison below is case-sensitive, so "Algebra.PDF" does not mark the row.
                String type = mysub.substring(prefix+mysub2.length(),mysub.length());
                Log.i("DownloadMaterialSub","SubString:"+ mysub.substring(prefix+mysub2.length(),mysub.length()));
                if(type.equals(".pdf")){
                    Log.i("DownloadMaterialSub","Real::"+ mysub2);
                    // A match relabels the button with the material_book string, which a later
                    // click reads as "already on disk".
                    if(mysub2.equals(categoryname_array[position])){
                        download.setText(context.getResources().getString(R.string.material_book));
                    }
                }
            }
        }
        // downloadin ehelsen
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's label is the only record of whether the book is on disk: the
                // material_book text means open it, and any other text means download it.
                if(download.getText().equals(context.getResources().getString(R.string.material_book))){
                    // The dialog is shown here and then dismissed inside pdf_view right away.
                    progressDialog.show();
                    book_view = categoryname_array[position]+".pdf";
                    pdf_view(book_view);
                }else{
                    // The destination path is built from the row's name, so a name with ".."
                    // segments or separators can resolve outside CampusTools.
                    dir = new File(Environment.getExternalStorageDirectory(), "/CampusTools/"+categoryname_array[position]+".pdf");
                    // Any destination whose canonical path leaves the folder is refused with the
                    // server_error toast before any request is built.
                    if(!isInsideFolder(download_location, dir)){
                        Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The download URL is the main string resource followed directly by the row's
                    // file path, with no separator added.
                    downloadUri = Uri.parse(context.getResources().getString(R.string.main)+categoryfile_array[position]);
                    Log.i("MaterialAdapter:","uri:"+downloadUri);
                    destinationUri = Uri.parse(dir.toString());
                    book_view = categoryname_array[position]+".pdf";
                    DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                            .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                            .setDownloadContext("Download")    //Optional
                            .setStatusListener(myDownloadStatusListener);  //Optional
                    // A request is added only when the manager reports no request under the last
                    // stored id; while that one is still known to the manager, the click just
                    // shows the server_error toast.
                    if(downloadManager.query(downloadId) == DownloadManager.STATUS_NOT_FOUND){
                        // The field must point at this row's button before add, because the status
                        // listener relabels whatever button the field holds.
                        MaterialBookAdapter.this.download = download;
                        downloadId = downloadManager.add(downloadRequest);
                    }else{
                        Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        return view;
    }

    /**
     * Resolves both paths canonically and checks that the file's path begins with the folder's
     * path plus a separator; the separator keeps a sibling such as CampusToolsOld from passing. An
     * IOException during resolution counts as outside.
     */
    private boolean isInsideFolder(File base, File file){
        try{
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        }catch(IOException e){
            return false;
        }
    }

    /**
     * Opens <external storage>/CampusTools/<name> with any app that handles application/pdf and
     * dismisses the progress dialog first; when no such app exists, a short toast is shown and no
     * exception escapes.
     */
    private void pdf_view(String name){
        File pdfFile = new File(Environment.getExternalStorageDirectory(), "/CampusTools/"+name);
        Uri path = Uri.fromFile(pdfFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        progressDialog.dismiss();

        try{
            context.startActivity(intent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(context,"Сэтгүүл байхгүй байна!",Toast.LENGTH_SHORT).show();
        }
    }

    // Book downloader-n status bolon onProgress hyanah
    class MyDownloadDownloadStatusListenerV1 implements DownloadStatusListenerV1 {
        @Override
        public void onDownloadComplete(DownloadRequest downloadRequest) {
            int id = downloadRequest.getDownloadId();
            // On success the dialog closes and the button switches to the open label, so the next
            // click opens the book instead of downloading it; the book is then opened at once.
            if(id == downloadId){
                Toast.makeText(context,"Амжилттай татагдлаа.", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                download.setText(context.getResources().getString(R.string.material_book));
                pdf_view(book_view);
            }
        }

        @Override
        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
            int id = downloadRequest.getDownloadId();
            // Failure only dismisses the dialog; the button keeps its download label, so the row
            // still offers the download.
            if(id == downloadId){
                Toast.makeText(context,"Файлийг татахад алдаа гарлаа.", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }

        @Override
        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
            int id = downloadRequest.getDownloadId();
            System.out.println("######## onProgress ###### "+id+" : "+totalBytes+" : "+downloadedBytes+" : "+progress);
            // Progress for the tracked request moves the bar on a 0 to 100 scale and calls show,
            // which is how the dialog first appears during a download. It was made non-cancelable,
            // so it stays until completion or failure dismisses it.
            if(id == downloadId){
                progressDialog.setProgress(progress);
                progressDialog.setMax(100);
                progressDialog.show();
            }
        }
    }
}

// Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhotoImpl): starts the system gallery or
// camera intent and, in onActivityResult, copies the picture into the output file and reports it.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The gallery and camera calls record the output file, then start the system picker (falling back
 * to ACTION_GET_CONTENT) or the camera with EXTRA_OUTPUT. onActivityResult must follow one of
 * them, since it reads that file. A camera result that already filled the file succeeds at once.
 * Otherwise the Uri in the returned intent is copied into the file. A cancel, any non-OK code, a
 * missing Uri or a failed copy goes to takeFail or takeCancel instead.
 */
public class TakePhotoImpl implements TakePhoto {

    static final int REQUEST_PICK = 2101;
    static final int REQUEST_CAPTURE = 2102;

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private File outFile;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        if (!prepare(outPutUri)) {
            return;
        }
        Activity activity = contextWrap.getActivity();
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            activity.startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT);
            get.setType("image/*");
            get.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                activity.startActivityForResult(get, REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                listener.takeFail(TResult.of(new TImage(outFile.getPath())), "没有可用的相册");
            }
        }
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        if (!prepare(outPutUri)) {
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            contextWrap.getActivity().startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(new TImage(outFile.getPath())), "没有可用的相机");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        TResult result = TResult.of(new TImage(outFile.getPath()));
        if (resultCode != Activity.RESULT_OK) {
            listener.takeFail(result, "resultCode=" + resultCode);
            return;
        }
        Uri picked = data == null ? null : data.getData();
        boolean written = requestCode == REQUEST_CAPTURE && outFile.length() > 0;
        if (!written) {
            if (picked == null) {
                listener.takeFail(result, "没有返回图片");
                return;
            }
            try {
                copy(picked, outFile);
            } catch (IOException | SecurityException e) {
                listener.takeFail(result, "" + e.getMessage());
                return;
            }
        }
        listener.takeSuccess(result);
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // Image correction is not done by this stand-in.
    }

    /** Remembers the file behind outPutUri; reports takeFail if the Uri names no file. */
    private boolean prepare(Uri outPutUri) {
        outFile = toFile(outPutUri);
        if (outFile == null) {
            listener.takeFail(TResult.of(new TImage(null)), "不支持的输出Uri：" + outPutUri);
            return false;
        }
        return true;
    }

    /**
     * file:// gives its path. A content Uri of the app's own FileProvider (packageName + ".fileprovider",
     * paths XML {@code <external-path name="camera_photos" path="" />}) gives the path after the root name,
     * below the external storage directory.
     */
    private File toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String authority = contextWrap.getActivity().getPackageName() + ".fileprovider";
        List<String> segments = uri.getPathSegments();
        if (!"content".equals(uri.getScheme()) || !authority.equals(uri.getAuthority()) || segments.size() < 2) {
            return null;
        }
        File file = Environment.getExternalStorageDirectory();
        for (String segment : segments.subList(1, segments.size())) {
            file = new File(file, segment);
        }
        return file;
    }

    private void copy(Uri from, File to) throws IOException {
        InputStream in = contextWrap.getActivity().getContentResolver().openInputStream(from);
        if (in == null) {
            throw new IOException("cannot open " + from);
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}

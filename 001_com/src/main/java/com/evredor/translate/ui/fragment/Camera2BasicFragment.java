/*
 * Runs a back-camera preview on a TextureView and turns a camera frame or an album picture into a
 * Base64 JPEG for OCR translation between two language names, shown in tvFirst and tvSecond.
 * onCreateView restores those names and registers for events. onResume opens the camera once the
 * texture exists; onOpened then leads to startPreview, onConfigured and updatePreview, in that
 * order. onPause closes the camera again. The result field switches the shutter and album buttons
 * between camera mode and result mode. The translation reply arrives through a listener and
 * replaces the shown picture on the UI thread.
 */
package com.evredor.translate.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.evredor.databinding.FragmentCamera2BasicBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.translate.event.EventCode;
import com.evredor.translate.event.MessEvent;
import com.evredor.translate.ui.TranslateResultActivity;
import com.evredor.utils.PreferenceUtil;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult;
import com.youdao.sdk.ydonlinetranslate.OcrTranslate;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener;
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Photo translation with the camera2 preview: a shot (or an album picture) is sent for OCR
 * translation between the two chosen languages and the translated picture replaces the preview.
 * The shutter then saves that picture; the album button goes back to the camera.
 */
public class Camera2BasicFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Only this request code is handled in onActivityResult; results for any other code are
     * ignored.
     */
    private static final int REQUEST_ALBUM = 9527;
    /**
     * Request code sent with the camera permission request in openCamera.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 106;

    private FragmentCamera2BasicBinding binding;
    /**
     * Maps each Language constant's getName() to the constant, so the displayed language texts are
     * used directly as lookup keys when building translation parameters.
     */
    private final Map<String, Language> languageMap = new HashMap<>();
    /**
     * Current source and target language names, kept equal to the tvFirst and tvSecond texts by
     * setLanguages.
     */
    private String fistText;
    private String secondText;
    /**
     * Set in onOpened and cleared on close, disconnect or error; a non-null value also stops
     * openCamera from opening a second device.
     */
    private CameraDevice cameraDevice;
    /**
     * Set only once the capture session is configured; updatePreview does nothing while it is
     * null.
     */
    private CameraCaptureSession session;
    /**
     * Kept so updatePreview can change the flash mode and resend the same preview request.
     */
    private CaptureRequest.Builder previewBuilder;
    private boolean flashOn;
    /** The translated picture on show; null while the camera is on show. */
    private Bitmap result;

    public static Camera2BasicFragment newInstance() {
        return new Camera2BasicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCamera2BasicBinding.inflate(inflater, container, false);
        // If two constants share a name, the later one overwrites the earlier in the map.
        for (Language l : Language.class.getEnumConstants()) {
            languageMap.put(l.getName(), l);
        }
        // Falls back to the layout's initial label text when no preference is stored.
        fistText = PreferenceUtil.getString("transLanFrom", binding.tvFirst.getText().toString());
        secondText = PreferenceUtil.getString("transLanTo", binding.tvSecond.getText().toString());
        binding.tvFirst.setText(fistText);
        binding.tvSecond.setText(secondText);
        // One listener serves all these views; onClick tells them apart by identity.
        for (View v : new View[]{binding.rlPicCamera, binding.ivAlbum, binding.ivFlash, binding.ivClose,
                binding.tvFirst, binding.tvSecond, binding.ivReplace, binding.ivResult}) {
            v.setOnClickListener(this);
        }
        // Paired with the unregister in onDestroyView, so events are only received while the
        // binding exists.
        EventBus.getDefault().register(this);
        showCamera();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When returning from a pause the texture is usually already available and its listener
        // would not fire again, so the camera is opened directly.
        if (binding.texture.isAvailable()) {
            openCamera();
        } else {
            binding.texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Closing here frees the camera while the fragment is not in front; onResume opens it
        // again.
        closeCamera();
        super.onPause();
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        Context context = getContext();
        // Guards against opening twice, for example when both onResume and the texture listener
        // reach this point.
        if (context == null || cameraDevice != null) return;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // No camera is opened now; openCamera has to run again after the permission is
            // granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String backId = null;
            // Uses the first back-facing camera found; if there is none, no preview starts.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    backId = id;
                    break;
                }
            }
            if (backId == null) return;
            // A null handler delivers the callbacks on the calling thread's looper, here the main
            // thread.
            manager.openCamera(backId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    // Clearing the field allows a later openCamera call to open the device again.
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private void startPreview() {
        try {
            SurfaceTexture texture = binding.texture.getSurfaceTexture();
            // Without a surface texture there is nothing to draw the preview on, so no session is
            // created.
            if (texture == null) return;
            Surface surface = new Surface(texture);
            previewBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewBuilder.addTarget(surface);
            // The session's output list has to contain the surface the request targets, or the
            // repeating request would be rejected.
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession s) {
                    session = s;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession s) {
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private void updatePreview() {
        // A flash toggle before the session is configured is only stored; onConfigured later
        // applies it through this method.
        if (session == null || previewBuilder == null) return;
        previewBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        // Torch mode keeps the flash lit for the whole preview instead of firing once.
        previewBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        try {
            // Replaces any earlier repeating request, so a flash change takes effect immediately.
            session.setRepeatingRequest(previewBuilder.build(), null, null);
        } catch (CameraAccessException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        // The session is closed before the device it belongs to.
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rlPicCamera) {
            // In camera mode the shutter grabs the current preview frame; in result mode it saves
            // the shown translated picture to the media store under the title "translate".
            if (result == null) {
                Bitmap shot = binding.texture.getBitmap();
                if (shot != null) translate(shot);
            } else {
                MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), result, "translate", null);
            }
        } else if (v == binding.ivAlbum) {
            // In camera mode this opens an image picker; in result mode it drops the result and
            // shows the preview again.
            if (result == null) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            } else {
                showCamera();
            }
        } else if (v == binding.ivFlash) {
            flashOn = !flashOn;
            binding.ivFlash.setSelected(flashOn);
            // Resends the repeating request so the new torch state applies at once.
            updatePreview();
        } else if (v == binding.ivClose) {
            requireActivity().finish();
        } else if (v == binding.tvFirst) {
            // Both labels open the same selection dialog, differing only in the third and fourth
            // arguments; the choice comes back as a SELECT_COUNTY1 event.
            SelectCountyFragment.newInstance(fistText, secondText, 1, fistText, 2).show(getChildFragmentManager(), "");
        } else if (v == binding.tvSecond) {
            SelectCountyFragment.newInstance(fistText, secondText, 2, secondText, 2).show(getChildFragmentManager(), "");
        } else if (v == binding.ivReplace) {
            // Swaps source and target by passing them in reverse order.
            setLanguages(secondText, fistText);
        } else if (v == binding.ivResult) {
            TranslateResultActivity.newInstance(requireActivity(), fistText, secondText);
        }
    }

    private void setLanguages(String first, String second) {
        fistText = first;
        secondText = second;
        binding.tvFirst.setText(first);
        binding.tvSecond.setText(second);
    }

    /**
     * MAIN thread mode makes the label updates run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessEvent(MessEvent event) {
        if (event.getEventCode() == EventCode.SELECT_COUNTY1) {
            // The event value is read as a String array holding the source name at index 0 and the
            // target at index 1.
            String[] values = (String[]) event.getValue();
            setLanguages(values[0], values[1]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick usually yields no data or Uri, and this check then stops processing.
        if (requestCode != REQUEST_ALBUM || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // The stream is closed automatically; an unreadable or undecodable image is skipped
        // without a translation.
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            Bitmap picked = BitmapFactory.decodeStream(in);
            if (picked != null) translate(picked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCamera() {
        // A null result puts the shutter and album buttons back into camera mode.
        result = null;
        binding.ivPic.setVisibility(View.GONE);
        binding.texture.setVisibility(View.VISIBLE);
        binding.ivResult.setVisibility(View.GONE);
        binding.tvResult.setVisibility(View.GONE);
    }

    private void showResult(Bitmap bitmap) {
        // A non-null result makes the shutter save this picture and the album button return to the
        // camera.
        result = bitmap;
        binding.ivPic.setImageBitmap(bitmap);
        binding.ivPic.setVisibility(View.VISIBLE);
        binding.texture.setVisibility(View.GONE);
        binding.ivResult.setVisibility(View.VISIBLE);
        binding.tvResult.setVisibility(View.VISIBLE);
    }

    /** Sends the picture, scaled to at most 1280 px and JPEG-encoded, for OCR translation. */
    private void translate(Bitmap picture) {
        // For a 4000 by 3000 picture the scale is min(1, 1280 / 4000) = 0.32, giving 1280 by 960;
        // an 800 by 600 picture gives 1.6, capped to 1, so it keeps its size.
        float scale = Math.min(1f, 1280f / Math.max(picture.getWidth(), picture.getHeight()));
        Bitmap scaled = Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale),
                Math.round(picture.getHeight() * scale), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        // The scaled picture is shown before the reply, so the screen is already in result mode
        // while the translation is pending.
        showResult(scaled);
        OcrTranslateParameters parameters = new OcrTranslateParameters.Builder()
                .timeout(6000).from(languageMap.get(fistText)).to(languageMap.get(secondText)).build();
        OcrTranslate.getInstance(parameters).lookup(base64, "requestid", new OcrTranslateListener() {
            @Override
            public void onResult(OCRTranslateResult ocrResult, String s, String s1) {
                // Binding is null when the view was destroyed before the reply arrived, so the
                // reply is dropped.
                if (binding == null || ocrResult.getRenderImage() == null) return;
                byte[] bytes = Base64.decode(ocrResult.getRenderImage(), Base64.DEFAULT);
                Bitmap rendered = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // Posting to the view runs showResult on the UI thread, whatever thread delivers
                // the reply.
                if (rendered != null) binding.ivPic.post(() -> showResult(rendered));
            }

            @Override
            public void onError(TranslateErrorCode translateErrorCode, String s) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Clearing the binding is what the translation callback checks to ignore late replies.
        binding = null;
        super.onDestroyView();
    }
}

/*
 * Holds the image viewer's page counter text and loads bitmaps for it. init stores the page count
 * and start position. After that, onPageChanged updates the index and posts a fresh one-based
 * counter to pageInfo for observers.
 */
package me.alnerix.intensify.image.preview;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorriza.base.viewmodel.UIViewModel;

import java.util.HashMap;
import java.util.Map;

public class ImageViewerViewModel extends UIViewModel {

    public MutableLiveData<String> pageInfo = new MutableLiveData<>();

    public int pageCount;

    public int currentIndex;

    public int initialPosition = 0;

    public String saveImage;

    public Map<String, String> map = new HashMap<>();

    public ImageViewerViewModel(Application application) {
        super(application);
    }

    /**
     * Each call creates a new LiveData that receives the bitmap once Glide finishes. postValue
     * lets the callback run off the main thread, and nothing is posted if the load never succeeds.
     */
    public LiveData<Bitmap> loadBitmap(String url) {
        MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
        Glide.with(getApplication()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bitmapLiveData.postValue(resource);
            }
        });
        return bitmapLiveData;
    }

    /**
     * Position is zero-based, but the text is one-based: position 0 of 5 shows "1 / 5". With one
     * page, pageInfo is left unchanged.
     */
    public void init(int pageCount, int position) {
        this.pageCount = pageCount;
        this.currentIndex = position;
        if (pageCount > 1) {
            pageInfo.postValue(String.format("%s / %s", currentIndex + 1, pageCount));
        }
    }

    /**
     * Uses the last stored pageCount and, unlike init, writes the text even for
     * a single page.
     */
    public void onPageChanged(int currentPosition) {
        currentIndex = currentPosition;
        // Posting rather than setting makes this method callable from any thread.
        pageInfo.postValue(String.format("%s / %s", currentIndex + 1, pageCount));
    }
}

/*
 * Glide app module that sets RGB_565 as the default decode format. It also shrinks the memory
 * cache, bitmap pool and array pool to half the sizes Glide's MemorySizeCalculator computes for
 * this device.
 */
package com.dorriza.base.ossPicTran

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class CouponModule:AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // The calculator is built only to read its default sizes, and each size is halved below.
        // For example, a 100 MB default memory cache becomes 50 MB.
        val glideMemCal = MemorySizeCalculator.Builder(context).build();
        val defaultMemoryCacheSize = glideMemCal.getMemoryCacheSize();
        val defaultBitmapPoolSize = glideMemCal.getBitmapPoolSize();
        val defaultArrayPoolSize = glideMemCal.getArrayPoolSizeInBytes();

        // RGB_565 uses two bytes per pixel and has no alpha. It is only a preference, so images
        // that need transparency may still decode with alpha.
        builder.setDefaultRequestOptions(RequestOptions().format(DecodeFormat.PREFER_RGB_565))
        //reset memory cache size
        builder.setMemoryCache(LruResourceCache(defaultMemoryCacheSize / 2L))

        //reset bitmap pool size
        builder.setBitmapPool(LruBitmapPool(defaultBitmapPoolSize / 2L))

        //reset array pool size
        builder.setArrayPool(LruArrayPool(defaultArrayPoolSize / 2))
    }
}

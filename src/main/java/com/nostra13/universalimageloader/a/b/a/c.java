package com.nostra13.universalimageloader.a.b.a;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class c extends BaseMemoryCache
{
  protected Reference a(Bitmap bitmap)
  {
    return new WeakReference(bitmap);
  }

  @Override
  protected Reference<Bitmap> createReference(Bitmap value)
  {
    // The weak reference lets the bitmap be collected once no strong reference remains.
    return a(value);
  }
}

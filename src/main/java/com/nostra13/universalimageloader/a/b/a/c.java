package com.nostra13.universalimageloader.a.b.a;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.a.b.a_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class c extends a_2
{
  protected Reference a(Bitmap bitmap)
  {
    return new WeakReference(bitmap);
  }

  @Override
  protected Reference c(Object value)
  {
    // A value that is not a Bitmap throws ClassCastException. The weak reference lets the bitmap
    // be collected once no strong reference remains.
    return a((Bitmap)value);
  }
}

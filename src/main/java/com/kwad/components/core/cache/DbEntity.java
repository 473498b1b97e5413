package com.kwad.components.core.cache;

import android.content.ContentValues;

/** A row of the ad cache's database, as it is written. */
public interface DbEntity {
    ContentValues toContentValues();
}

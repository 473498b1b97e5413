package com.bytedance.dr.impl;

import com.bytedance.dr.OaidApi;

/** The id that a reader of this package answers. */
public class OaidResult extends OaidApi.Result {
}

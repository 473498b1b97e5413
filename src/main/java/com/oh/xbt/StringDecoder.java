/*
 * Adds nothing to app.crypto.strings.StringDecoder and only republishes it in this package.
 */
package com.oh.xbt;

public class StringDecoder extends app.crypto.strings.StringDecoder {}

package com.m.codec;

/**
 * Exposes the parent decoder under this package, adding no members.
 */
public class StringDecoder extends app.crypto.strings.StringDecoder {}

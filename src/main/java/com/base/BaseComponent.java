package com.base;

/** The base of the text views' state holders (com.obtalio.textview.DefaultMapState); it holds nothing itself. */
public abstract class BaseComponent {
}

/*
 * Declares getOaid and two proxies that implement it against different remote services. Both send
 * transaction code 1 with only an interface token, check the reply for a service exception, and
 * read one string. They differ only in how the token is built, one by the native decoder and one
 * by the Base64 helper, so the wrapped binder decides which proxy fits. Either proxy returns null
 * on any Exception and recycles both parcels in a finally.
 */
package com.kwad.sdk.core.oaid.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public interface OaidInterface extends IInterface {

    static final class OaidProxy implements OaidInterface {
        // Remote binder that the transactions are sent through.
        private IBinder remote;

        public OaidProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        @Override
        public final String getOaid() {
            // transaction code 1; the reply carries the OAID string
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(NativeStringDecoder.decodeString(new byte[]{}, 187));
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception unused) {
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }

    /**
     * Same transaction layout as OaidProxy; only the token source and the recycle order differ.
     */
    static final class OAIDServiceProxy implements OaidInterface {
        // Remote binder that the transactions are sent through.
        private IBinder remote;

        public OAIDServiceProxy(IBinder iBinder) {
            this.remote = iBinder;
        }

        @Override
        public final IBinder asBinder() {
            return remote;
        }

        @Override
        public final String getOaid() {
            // transaction code 1; the reply carries the OAID string
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(Base64DecryptKt.decryptBase64(new byte[]{}, 102));
                remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception unused) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    /**
     * The single operation both proxies implement; the implementations here return null instead of
     * throwing.
     */
    public abstract String getOaid();
}

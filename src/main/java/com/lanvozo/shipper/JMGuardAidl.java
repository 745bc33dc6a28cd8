package com.lanvozo.shipper;

public interface JMGuardAidl extends android.os.IInterface
{
    /** Default implementation for JMGuardAidl. */
  class Default implements com.lanvozo.shipper.JMGuardAidl {
    @Override public void notifyAlive() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
    /** Local-side IPC implementation stub class. */
    abstract class Stub extends android.os.Binder implements com.lanvozo.shipper.JMGuardAidl
    {
        /**
         * Both sides must use this descriptor: Proxy writes it as the interface token and
         * onTransact enforces it.
         */
        private static final java.lang.String DESCRIPTOR = "com.lanvozo.shipper.JMGuardAidl";
        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an com.lanvozo.shipper.JMGuardAidl interface,
         * generating a proxy if needed.
         */
        public static com.lanvozo.shipper.JMGuardAidl asInterface(android.os.IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof com.lanvozo.shipper.JMGuardAidl))) {
                return ((com.lanvozo.shipper.JMGuardAidl)iin);
            }
            return new com.lanvozo.shipper.JMGuardAidl.Stub.Proxy(obj);
        }
        @Override public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_notifyAlive:
                {
                    // Throws SecurityException if the caller's token differs from DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    this.notifyAlive();
                    // Must be written before returning true so the proxy's readException sees
                    // success.
                    reply.writeNoException();
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        private static class Proxy implements com.lanvozo.shipper.JMGuardAidl
        {
            private android.os.IBinder mRemote;
            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            /**
             * 通知对端进程仍然存活
             */
            @Override public void notifyAlive() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes the call synchronous, so it blocks until the remote replies.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_notifyAlive, _data, _reply, 0);
                    // transact returns false when the remote does not handle the code; then the
                    // default implementation, if set, runs instead.
                    if (!_status && getDefaultImpl() != null) {
                      getDefaultImpl().notifyAlive();
                      return;
                    }
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            public static com.lanvozo.shipper.JMGuardAidl sDefaultImpl;
        }
        /**
         * Adding methods must keep this code stable, since both processes must agree on the
         * numbering.
         */
        static final int TRANSACTION_notifyAlive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static boolean setDefaultImpl(com.lanvozo.shipper.JMGuardAidl impl) {
          // Only one user of this interface can use this function
          // at a time. This is a heuristic to detect if two different
          // users in the same process use this function.
          if (Stub.Proxy.sDefaultImpl != null) {
            throw new IllegalStateException("setDefaultImpl() called twice");
          }
          if (impl != null) {
            Stub.Proxy.sDefaultImpl = impl;
            return true;
          }
          return false;
        }
        public static com.lanvozo.shipper.JMGuardAidl getDefaultImpl() {
          return Stub.Proxy.sDefaultImpl;
        }
    }
    /**
     * 通知对端进程仍然存活
     */
    void notifyAlive() throws android.os.RemoteException;
}

/*
 * Configures a client that binds to the app set service: it supplies the descriptor and start
 * action used for binding, the feature list, a minimum APK version and telemetry opt-in, and turns
 * the binder received on connection into a proxy. Context, looper, config and connection callbacks
 * go unchanged to BoundServiceClient.
 */
package appset;

import config.ClientConfig;

import feature.ApiFeature;

import featureset.AppSetFeatures;

import connection.ConnectionCallback;

import connection.ConnectionFailureListener;

import client.BoundServiceClient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class AppSetServiceClient extends BoundServiceClient {
   @Override
   public final int getMinApkVersion() {
      return 212800000;
   }

   @Override
   public final IInterface createServiceInterface(IBinder iBinder) {
      // A null binder yields a null interface instead of a proxy.
      if (iBinder == null) {
         return null;
      } else {
         IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
         // A local interface that already is an AppSetServiceProxy is returned as is; any other
         // binder gets wrapped in a new proxy.
         return localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(iBinder);
      }
   }

   @Override
   public final ApiFeature[] getFeatures() {
      return AppSetFeatures.ALL_FEATURES;
   }

   @Override
   public final String getServiceDescriptor() {
      // Must stay equal to the descriptor queried in createServiceInterface.
      return "com.google.android.gms.appset.internal.IAppSetService";
   }

   @Override
   public final String getStartServiceAction() {
      return "com.google.android.gms.appset.service.START";
   }

   @Override
   public final boolean usesClientTelemetry() {
      return true;
   }

   public AppSetServiceClient(Context context, Looper looper, int id, ClientConfig clientConfig, ConnectionCallback connectionCallback, ConnectionFailureListener connectionFailureListener) {
      super(context, looper, id, clientConfig, connectionCallback, connectionFailureListener);
   }
}

/*
 * Builds a fixed graph of consent-SDK objects from a zzaj and a zzbc when constructed, then serves
 * zza() through listenerRegistry. storeProvider and dataProvider are made first. sessionProvider
 * is a zzbn that takes storeProvider, listenerRegistry and several config fields. consentProvider
 * is a zzbh that takes storeProvider and sessionProvider. Last, a zzaz built from these is wrapped
 * by zzcg.zza and passed with the registry to zzcf.zza. Every part is held as Object and cast to
 * zzcl wherever it is handed on.
 */
package app.ui.binding;

import com.google.android.gms.internal.consent_sdk.zzaj;
import com.google.android.gms.internal.consent_sdk.zzal;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzar;
import com.google.android.gms.internal.consent_sdk.zzat;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzbh;
import com.google.android.gms.internal.consent_sdk.zzbj;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcf;
import com.google.android.gms.internal.consent_sdk.zzcg;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcl;

import sdk.SdkConfig;
import sdk.SdkSettings;

/**
 * Wires the consent providers together; the registry is bound last because its provider depends on the others.
 */
public final class ConsentComponent implements zzat {
   public final Object listenerRegistry;
   public final Object config;
   public final Object consentProvider;
   public final Object self = this;
   public final Object dataProvider;
   public final Object storeProvider;
   public final Object sessionProvider;

   public ConsentComponent(zzaj config, zzbc loginSessionDataSource) {
      this.config = config;
      zzch context = config.eb;
      this.storeProvider = zzcg.zza(new zzbj(context));
      this.dataProvider = zzci.zza(loginSessionDataSource);
      // The registry exists as an empty zzcf before sessionProvider is built, so it can be passed
      // in here. The zzcf.zza call at the end of the constructor is what supplies its content.
      this.listenerRegistry = new zzcf();
      context = config.eb;
      zzap sdkConfig = SdkConfig.INSTANCE;
      zzar sdkSettings = SdkSettings.INSTANCE;
      zzcl configSource = config.uz;
      zzal vendorFetcher = config.il;
      zzcl cacheStore = config.rv;
      this.sessionProvider = new zzbn(context, (zzcl)this.storeProvider, sdkConfig, sdkSettings, configSource, vendorFetcher, (zzcl)this.listenerRegistry, cacheStore);
      zzcl sessionSource = (zzcl)this.sessionProvider;
      zzcl storeSource = (zzcl)this.storeProvider;
      this.consentProvider = new zzbh(storeSource, sdkConfig, sessionSource);
      // context, sessionSource and storeSource are reused locals. From here on, sessionSource and
      // storeSource hold config fields, not the providers they held when consentProvider was
      // built.
      context = config.eb;
      sessionSource = config.tc;
      storeSource = config.rv;
      zzcl dataSource = (zzcl)this.dataProvider;
      zzcl consentSource = (zzcl)this.consentProvider;
      zzcl stateSource = (zzcl)this.listenerRegistry;
      zzcf.zza(stateSource, zzcg.zza(new zzaz(context, sessionSource, (zzcl)this.storeProvider, storeSource, dataSource, consentSource)));
   }

   @Override
   public final zzay zza() {
      // Reads listenerRegistry on each call and casts the zzb result to zzay. A result of any
      // other type throws ClassCastException.
      return (zzay)((zzcl)this.listenerRegistry).zzb();
   }
}

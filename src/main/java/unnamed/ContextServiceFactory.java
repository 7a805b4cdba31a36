/*
 * Provider that builds a new CoreService from the current Context and ConfigProvider on every
 * get() call, so each call returns a fresh instance and nothing is cached.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ContextServiceFactory implements Provider {
   public final Provider<Context> contextProvider;
   public final Provider<ConfigProvider> configProvider;

   public ContextServiceFactory(Provider<Context> contextProvider, Provider<ConfigProvider> configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final Object get() {
      return new CoreService(this.contextProvider.get(), this.configProvider.get());
   }
}

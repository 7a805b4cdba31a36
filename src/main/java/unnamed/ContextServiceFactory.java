package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements ValueProvider {
   public final ValueProvider<Context> contextProvider;
   public final ValueProvider<ConfigProvider> configProvider;

   public ContextServiceFactory(ValueProvider<Context> contextProvider, ValueProvider<ConfigProvider> configProvider) {
      this.contextProvider = contextProvider;
      this.configProvider = configProvider;
   }

   @Override
   public final Object get() {
      return new CoreService(((ContextProviderHolder)this.contextProvider).get(), (ConfigProvider)this.configProvider.get());
   }
}

/*
 * Message type with boolean, int, string and nested-configuration fields, a default instance
 * shared by the whole class, and a builder that only sets the name. Generic operations arrive
 * through dynamicMethod, which maps an operation number to creating a message or builder, message
 * info, the default instance, or a lazily created shared parser. Field presence is tracked in
 * bitField0_: bit value 1 for code, 2 for name, 32 for verified.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase<ProtoMessage, ProtoMessage.Builder> implements LiteMessageOrBuilder {
   public static final ProtoMessage DEFAULT_INSTANCE;
   public static volatile ParserSupplier<ProtoMessage> parser;
   public boolean enabled_;
   public int bitField0_;
   public boolean verified_;
   public int code_;
   public boolean flagged_;
   public ConfigMessage configuration_;
   public String name_ = "";

   static {
      // The default instance is created and registered with GeneratedMessageBase when the class
      // loads, so getDefaultInstance and newBuilder can always return it.
      ProtoMessage instance = new ProtoMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, instance);
   }

   /**
    * Static entry point that Builder.setName uses to mutate the builder's instance.
    */
   public static void setName(ProtoMessage message, String name) {
      message.setNameInternal(name);
   }

   public static ProtoMessage.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static ProtoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final void setNameInternal(String name) {
      // A null name makes getClass() throw NullPointerException before any field changes.
      // Otherwise bit 2 records that the name was set.
      name.getClass();
      this.bitField0_ |= 2;
      this.name_ = name;
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The operation number is translated through DynamicMethodCases.cases at index method - 1,
      // so method must be at least 1. Unmatched cases throw UnsupportedOperationException.
      switch(DynamicMethodCases.cases[method - 1]) {
      case 1:
         return new ProtoMessage();
      case 2:
         return new ProtoMessage.Builder();
      case 3:
         Object[] objects = new Object[]{"", "", "", "", "", "", ""};
         return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Double-checked lazy creation: the volatile parser is read once without locking, then
         // checked again under the class lock so only one InstanceParser is ever stored.
         ParserSupplier current = parser;
         if (current == null) {
            synchronized (ProtoMessage.class) {
               current = parser;
               if (current == null) {
                  current = new GeneratedMessageBase.InstanceParser<>(DEFAULT_INSTANCE);
                  parser = current;
               }
            }
         }

         return current;
      case 6:
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public final boolean getEnabled() {
      return this.enabled_;
   }

   public final boolean getFlagged() {
      return this.flagged_;
   }

   public final int getCode() {
      return this.code_;
   }

   /**
    * An unset configuration is reported as ConfigMessage's default instance rather than as the raw
    * null field.
    */
   public final ConfigMessage getConfiguration() {
      ConfigMessage config = this.configuration_;
      if (config == null) {
         config = ConfigMessage.getDefaultInstance();
      }

      return config;
   }

   public final String getName() {
      return this.name_;
   }

   /**
    * Presence bit 32, tracked separately from the value isVerified returns.
    */
   public final boolean hasVerified() {
      return (this.bitField0_ & 32) != 0;
   }

   /**
    * Presence bit 1, tracked separately from the value getCode returns.
    */
   public final boolean hasCode() {
      return (this.bitField0_ & 1) != 0;
   }

   public final boolean isVerified() {
      return this.verified_;
   }

   public static final class Builder extends GeneratedMessageBase.BaseBuilder<ProtoMessage, ProtoMessage.Builder> implements LiteMessageOrBuilder {
      public Builder() {
         super(ProtoMessage.getDefaultInstance());
      }

      public final ProtoMessage.Builder setName(String name) {
         // Once the builder has been built, the first later edit calls copyOnWrite and clears
         // isBuilt, so later setters skip the copy.
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ProtoMessage.setName(this.instance, name);
         return this;
      }
   }
}

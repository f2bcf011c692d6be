/*
 * Models a person record with a repeated list of phone entries as immutable case classes that read
 * and write the protocol buffers binary format directly through CodedInputStream and
 * CodedOutputStream. writeTo emits only the fields that differ from their proto3 defaults. Each
 * phone is nested as a length-prefixed sub-message whose length comes from that phone's cached
 * serializedSize, so writing a person also asks each phone for its size. mergeFrom walks the tags
 * until the input ends and builds a new instance, leaving the receiver unchanged. getField,
 * fromFieldsMap and the companion lookups bridge to the Java descriptor API by field number, and
 * the lens classes give copy-based updates of nested fields.
 */
package net.alletec.appbuilder.message.protobuf.addressbookv3

import com.google.protobuf.Descriptors.FieldDescriptor

@SerialVersionUID(0L)
final case class PersonV3(
                           name: String = "",
                           id: Int = 0,
                           email: String = "",
                           phones: Seq[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3] = Nil
                         ) extends com.trueaccord.scalapb.GeneratedMessage with com.trueaccord.scalapb.Message[PersonV3] with com.trueaccord.lenses.Updatable[PersonV3] {
  @transient
  private[this] var __serializedSizeCachedValue: Int = 0

  private[this] def __computeSerializedValue(): Int = {
    var __size = 0
    // proto3 leaves fields at their default value off the wire.
    if (name != "") { __size += com.google.protobuf.CodedOutputStream.computeStringSize(1, name) }
    if (id != 0) { __size += com.google.protobuf.CodedOutputStream.computeInt32Size(2, id) }
    if (email != "") { __size += com.google.protobuf.CodedOutputStream.computeStringSize(3, email) }
    // Each phone costs one tag byte, a varint length and the body. The tag for field 4 with wire
    // type 2 is 34, which fits in one varint byte. A phone whose body is 10 bytes adds 1 + 1 + 10
    // = 12.
    phones.foreach(__v => __size += 1 + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__v.serializedSize) + __v.serializedSize)
    __size
  }

  final override def serializedSize: Int = {
    var read = __serializedSizeCachedValue
    // Zero doubles as the not-computed marker, so a message whose encoding is empty, such as the
    // default instance, runs __computeSerializedValue on every call.
    if (read == 0) {
      read = __computeSerializedValue()
      __serializedSizeCachedValue = read
    }
    read
  }

  /**
   * Must skip exactly the cases that __computeSerializedValue skips, or the length prefix a parent
   * writes from serializedSize would not match the bytes written here.
   */
  def writeTo(`_output__`: com.google.protobuf.CodedOutputStream): Unit = {
    {
      val __v = name
      if (__v != "") {
        _output__.writeString(1, __v)
      }
    };
    {
      val __v = id
      if (__v != 0) {
        _output__.writeInt32(2, __v)
      }
    };
    {
      val __v = email
      if (__v != "") {
        _output__.writeString(3, __v)
      }
    };
    phones.foreach {
      __v =>
        // Field 4 with wire type 2, length-delimited. The length written next must equal the bytes
        // the nested writeTo produces, which is why it reuses the phone's serializedSize.
        _output__.writeTag(4, 2)
        _output__.writeUInt32NoTag(__v.serializedSize)
        __v.writeTo(_output__)
    };
  }

  /**
   * Starts from this instance's values, so scalars read from the input replace them and phones
   * read from the input are appended after the existing ones.
   */
  def mergeFrom(`_input__`: com.google.protobuf.CodedInputStream): net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3 = {
    var __name = this.name
    var __id = this.id
    var __email = this.email
    val __phones = (Vector.newBuilder[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3] ++= this.phones)
    var _done__ = false
    while (!_done__) {
      val _tag__ = _input__.readTag()
      // Each tag is the field number shifted left by three plus the wire type: 10 is field 1
      // string, 16 is field 2 varint, 26 is field 3 string, and 34 is field 4 message. readTag
      // gives 0 at end of input, which ends the loop.
      _tag__ match {
        case 0 => _done__ = true
        case 10 =>
          __name = _input__.readString()
        case 16 =>
          __id = _input__.readInt32()
        case 26 =>
          __email = _input__.readString()
        case 34 =>
          // Parses one length-delimited phone, starting from the phone default instance.
          __phones += com.trueaccord.scalapb.LiteParser.readMessage(_input__, net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3.defaultInstance)
        // Unknown fields, and known numbers arriving with another wire type, are skipped and not
        // kept, so they are absent when the result is written again.
        case tag => _input__.skipField(tag)
      }
    }
    net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3(
      name = __name,
      id = __id,
      email = __email,
      phones = __phones.result()
    )
  }

  def withName(__v: String): PersonV3 = copy(name = __v)

  def withId(__v: Int): PersonV3 = copy(id = __v)

  def withEmail(__v: String): PersonV3 = copy(email = __v)

  def clearPhones = copy(phones = Seq.empty)

  /**
   * Varargs are forwarded in order, so addPhones(a, b) puts a before b, after any phones already
   * present.
   */
  def addPhones(__vs: net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3*): PersonV3 = addAllPhones(__vs)

  def addAllPhones(__vs: TraversableOnce[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3]): PersonV3 = copy(phones = phones ++ __vs)

  def withPhones(__v: Seq[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3]): PersonV3 = copy(phones = __v)

  /**
   * Dispatches on the descriptor's field number alone. A number outside 1 to 4 falls through the
   * match and throws MatchError.
   */
  def getField(__field: FieldDescriptor): scala.Any = {
    // A field at its default value answers null, so it is left out of getAllFields and the text form.
    __field.getNumber match {
      case 1 => {
        val __t = name
        if (__t != "") __t else null
      }
      case 2 => {
        val __t = id
        if (__t != 0) __t else null
      }
      case 3 => {
        val __t = email
        if (__t != "") __t else null
      }
      // The repeated field is returned as it is, even when empty.
      case 4 => phones
    }
  }

  override def toString(): String = com.trueaccord.scalapb.TextFormat.printToUnicodeString(this)

  def companion = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3
}

/**
 * messageCompanion exposes this companion implicitly, so generic code can find the parser,
 * descriptor and default instance from the type PersonV3 alone.
 */
object PersonV3 extends com.trueaccord.scalapb.GeneratedMessageCompanion[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3] {
  implicit def messageCompanion: com.trueaccord.scalapb.GeneratedMessageCompanion[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3] = this

  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[FieldDescriptor, scala.Any]): net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3 = {
    // Any key from another message's descriptor fails this require with IllegalArgumentException.
    require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    // Fields are taken by position 0 to 3, so the descriptor's field order must match the
    // constructor order: name, id, email, phones. An absent key yields the proto3 default.
    val __fields = javaDescriptor.getFields
    net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3(
      __fieldsMap.getOrElse(__fields.get(0), "").asInstanceOf[String],
      __fieldsMap.getOrElse(__fields.get(1), 0).asInstanceOf[Int],
      __fieldsMap.getOrElse(__fields.get(2), "").asInstanceOf[String],
      __fieldsMap.getOrElse(__fields.get(3), Nil).asInstanceOf[Seq[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3]]
    )
  }

  /**
   * PersonV3 is message 0 of the proto file.
   */
  def javaDescriptor: com.google.protobuf.Descriptors.Descriptor = net.alletec.appbuilder.message.protobuf.addressbookv3.Addressbookv3Proto.javaDescriptor.getMessageTypes.get(0)

  /**
   * Only field 4 holds a message. Any other number throws MatchError before the null in __out
   * could be returned.
   */
  def messageCompanionForField(__field: FieldDescriptor): com.trueaccord.scalapb.GeneratedMessageCompanion[_] = {
    require(__field.getContainingType() == javaDescriptor, "FieldDescriptor does not match message type.")
    var __out: com.trueaccord.scalapb.GeneratedMessageCompanion[_] = null
    __field.getNumber match {
      case 4 => __out = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3
    }
    __out
  }

  /**
   * No field of this message is an enum, so every call throws MatchError.
   */
  def enumCompanionForField(__field: FieldDescriptor): com.trueaccord.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__field)

  /**
   * All fields are at their defaults, so this instance encodes to zero bytes.
   */
  lazy val defaultInstance = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3(
  )

  /**
   * value is the number on the wire and index is the position in values. Each is* flag is false
   * here and is turned on only by its own case.
   */
  sealed trait PhoneTypeV3 extends com.trueaccord.scalapb.GeneratedEnum {
    type EnumType = PhoneTypeV3

    def isMobile: Boolean = false

    def isHome: Boolean = false

    def isWork: Boolean = false

    def isUnrecognized: Boolean = false

    def companion: com.trueaccord.scalapb.GeneratedEnumCompanion[PhoneTypeV3] = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3
  }

  object PhoneTypeV3 extends com.trueaccord.scalapb.GeneratedEnumCompanion[PhoneTypeV3] {
    implicit def enumCompanion: com.trueaccord.scalapb.GeneratedEnumCompanion[PhoneTypeV3] = this

    @SerialVersionUID(0L)
    case object MOBILE extends PhoneTypeV3 {
      val value = 0
      val index = 0
      val name = "MOBILE"

      override def isMobile: Boolean = true
    }

    @SerialVersionUID(0L)
    case object HOME extends PhoneTypeV3 {
      val value = 1
      val index = 1
      val name = "HOME"

      override def isHome: Boolean = true
    }

    @SerialVersionUID(0L)
    case object WORK extends PhoneTypeV3 {
      val value = 2
      val index = 2
      val name = "WORK"

      override def isWork: Boolean = true
    }

    /**
     * proto3 keeps a number that this enum does not name.
     */
    @SerialVersionUID(0L)
    final case class Unrecognized(value: Int) extends PhoneTypeV3 {
      val name = "UNRECOGNIZED"
      /**
       * An index of -1 marks that this case has no position in values. The name is the same for
       * every unknown number.
       */
      val index = -1

      override def isUnrecognized: Boolean = true
    }

    /**
     * Lists only the three named cases; Unrecognized is never included.
     */
    lazy val values = scala.collection.Seq(MOBILE, HOME, WORK)

    /**
     * Maps a wire number to its case. For example, 1 gives HOME, while 7 gives Unrecognized(7),
     * which keeps the 7 so it is written back unchanged.
     */
    def fromValue(value: Int): PhoneTypeV3 = value match {
      case 0 => MOBILE
      case 1 => HOME
      case 2 => WORK
      case __other => Unrecognized(__other)
    }

    /**
     * PhoneTypeV3 is enum 0 of the person descriptor.
     */
    def javaDescriptor: com.google.protobuf.Descriptors.EnumDescriptor = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.javaDescriptor.getEnumTypes.get(0)
  }

  /**
   * type defaults to MOBILE because its number is 0, the proto3 default, so writeTo never emits a
   * MOBILE phone type.
   */
  @SerialVersionUID(0L)
  final case class PhoneNumberV3(
                                  number: String = "",
                                  `type`: net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3 = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3.MOBILE
                                ) extends com.trueaccord.scalapb.GeneratedMessage with com.trueaccord.scalapb.Message[PhoneNumberV3] with com.trueaccord.lenses.Updatable[PhoneNumberV3] {
    @transient
    private[this] var __serializedSizeCachedValue: Int = 0

    private[this] def __computeSerializedValue(): Int = {
      var __size = 0
      if (number != "") { __size += com.google.protobuf.CodedOutputStream.computeStringSize(1, number) }
      // computeEnumSize counts the tag plus the number as a varint. For example, WORK (2) in field
      // 2 adds 1 + 1 = 2 bytes.
      if (`type` != net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3.MOBILE) { __size += com.google.protobuf.CodedOutputStream.computeEnumSize(2, `type`.value) }
      __size
    }

    final override def serializedSize: Int = {
      var read = __serializedSizeCachedValue
      if (read == 0) {
        read = __computeSerializedValue()
        __serializedSizeCachedValue = read
      }
      read
    }

    def writeTo(`_output__`: com.google.protobuf.CodedOutputStream): Unit = {
      {
        val __v = number
        if (__v != "") {
          _output__.writeString(1, __v)
        }
      };
      {
        val __v = `type`
        if (__v != net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3.MOBILE) {
          _output__.writeEnum(2, __v.value)
        }
      };
    }

    def mergeFrom(`_input__`: com.google.protobuf.CodedInputStream): net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3 = {
      var __number = this.number
      var __type = this.`type`
      var _done__ = false
      while (!_done__) {
        val _tag__ = _input__.readTag()
        _tag__ match {
          case 0 => _done__ = true
          case 10 =>
            __number = _input__.readString()
          case 16 =>
            // readEnum gives the raw number, and fromValue turns an unknown number into
            // Unrecognized instead of failing.
            __type = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3.fromValue(_input__.readEnum())
          case tag => _input__.skipField(tag)
        }
      }
      net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3(
        number = __number,
        `type` = __type
      )
    }

    def withNumber(__v: String): PhoneNumberV3 = copy(number = __v)

    def withType(__v: net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3): PhoneNumberV3 = copy(`type` = __v)

    def getField(__field: FieldDescriptor): scala.Any = {
      __field.getNumber match {
        case 1 => {
          val __t = number
          if (__t != "") __t else null
        }
        case 2 => {
          // Checks the descriptor's number, so MOBILE (0) answers null like the other default
          // values.
          val __t = `type`.javaValueDescriptor
          if (__t.getNumber() != 0) __t else null
        }
      }
    }

    override def toString(): String = com.trueaccord.scalapb.TextFormat.printToUnicodeString(this)

    def companion = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3
  }

  object PhoneNumberV3 extends com.trueaccord.scalapb.GeneratedMessageCompanion[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3] {
    implicit def messageCompanion: com.trueaccord.scalapb.GeneratedMessageCompanion[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3] = this

    def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[FieldDescriptor, scala.Any]): net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3 = {
      require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
      val __fields = javaDescriptor.getFields
      net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3(
        __fieldsMap.getOrElse(__fields.get(0), "").asInstanceOf[String],
        net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3.fromValue(__fieldsMap.getOrElse(__fields.get(1), net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3.MOBILE.javaValueDescriptor).asInstanceOf[com.google.protobuf.Descriptors.EnumValueDescriptor].getNumber)
      )
    }

    /**
     * PhoneNumberV3 is nested type 0 of the person descriptor.
     */
    def javaDescriptor: com.google.protobuf.Descriptors.Descriptor = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.javaDescriptor.getNestedTypes.get(0)

    /**
     * No field here is a message, so every call throws MatchError.
     */
    def messageCompanionForField(__field: FieldDescriptor): com.trueaccord.scalapb.GeneratedMessageCompanion[_] = throw new MatchError(__field)

    /**
     * Only field 2 is an enum; any other number throws MatchError.
     */
    def enumCompanionForField(__field: FieldDescriptor): com.trueaccord.scalapb.GeneratedEnumCompanion[_] = {
      require(__field.getContainingType() == javaDescriptor, "FieldDescriptor does not match message type.")
      __field.getNumber match {
        case 2 => net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3
      }
    }

    lazy val defaultInstance = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3(
    )

    /**
     * Lens over a phone nested anywhere inside UpperPB. Each field lens reads with the getter and
     * writes through copy, so an update builds new instances all the way up to the root.
     */
    implicit class PhoneNumberV3Lens[UpperPB](_l: com.trueaccord.lenses.Lens[UpperPB, net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3]) extends com.trueaccord.lenses.ObjectLens[UpperPB, net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3](_l) {
      def number: com.trueaccord.lenses.Lens[UpperPB, String] = field(_.number)((c_, f_) => c_.copy(number = f_))

      def `type`: com.trueaccord.lenses.Lens[UpperPB, net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneTypeV3] = field(_.`type`)((c_, f_) => c_.copy(`type` = f_))
    }

    /**
     * These equal the tag matched in mergeFrom shifted right by three: for TYPE, 16 >> 3 = 2.
     */
    final val NUMBER_FIELD_NUMBER = 1
    final val TYPE_FIELD_NUMBER = 2
  }

  /**
   * The same scheme for a person. The phones lens replaces the whole sequence, whereas addPhones
   * appends to it.
   */
  implicit class PersonV3Lens[UpperPB](_l: com.trueaccord.lenses.Lens[UpperPB, net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3]) extends com.trueaccord.lenses.ObjectLens[UpperPB, net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3](_l) {
    def name: com.trueaccord.lenses.Lens[UpperPB, String] = field(_.name)((c_, f_) => c_.copy(name = f_))

    def id: com.trueaccord.lenses.Lens[UpperPB, Int] = field(_.id)((c_, f_) => c_.copy(id = f_))

    def email: com.trueaccord.lenses.Lens[UpperPB, String] = field(_.email)((c_, f_) => c_.copy(email = f_))

    def phones: com.trueaccord.lenses.Lens[UpperPB, Seq[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.PhoneNumberV3]] = field(_.phones)((c_, f_) => c_.copy(phones = f_))
  }

  /**
   * NAME is 1, and 1 shifted left three plus wire type 2 gives tag 10, the first case in
   * mergeFrom.
   */
  final val NAME_FIELD_NUMBER = 1
  final val ID_FIELD_NUMBER = 2
  final val EMAIL_FIELD_NUMBER = 3
  final val PHONES_FIELD_NUMBER = 4
}

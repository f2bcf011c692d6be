/*
 * Defines an immutable protobuf message that holds a repeated list of PersonV3 entries as field 1,
 * together with its wire encoding, decoding and reflective access. writeTo emits each person as a
 * length-delimited record, and serializedSize caches the byte count it computes. mergeFrom parses
 * tags until end of input, adds parsed people after any existing ones, and returns a new instance.
 * The companion maps field descriptors to values and nested companions, and supplies lenses.
 */
package net.alletec.appbuilder.message.protobuf.addressbookv3

import com.google.protobuf.Descriptors.FieldDescriptor

@SerialVersionUID(0L)
final case class AddressBookV3(
                                people: Seq[PersonV3] = Nil
                              ) extends com.trueaccord.scalapb.GeneratedMessage with com.trueaccord.scalapb.Message[AddressBookV3] with com.trueaccord.lenses.Updatable[AddressBookV3] {
  /**
   * Cached byte size, excluded from Java serialization; 0 means not yet computed, so an empty book
   * (size 0) is recomputed on every call.
   */
  @transient
  private[this] var __serializedSizeCachedValue: Int = 0

  private[this] def __computeSerializedValue(): Int = {
    var __size = 0
    // Each person costs one tag byte, a varint length and its body; a 20-byte person adds 1 + 1 +
    // 20 = 22.
    people.foreach(__v => __size += 1 + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(__v.serializedSize) + __v.serializedSize)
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
    people.foreach {
      __v =>
        // Field 1 with wire type 2 (length-delimited) encodes as tag value 10, the case mergeFrom
        // matches.
        _output__.writeTag(1, 2)
        _output__.writeUInt32NoTag(__v.serializedSize)
        __v.writeTo(_output__)
    };
  }

  def mergeFrom(`_input__`: com.google.protobuf.CodedInputStream): net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3 = {
    // Seeded with the current people, so merged input extends the list rather than replacing it.
    val __people = (Vector.newBuilder[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3] ++= this.people)
    var _done__ = false
    while (!_done__) {
      val _tag__ = _input__.readTag()
      _tag__ match {
        // readTag returns 0 at end of input, which ends the loop.
        case 0 => _done__ = true;
        case 10 =>
          __people += com.trueaccord.scalapb.LiteParser.readMessage(_input__, net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.defaultInstance)
        // Fields with any other tag are skipped and not kept in the result.
        case tag => _input__.skipField(tag)
      }
    }
    net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3(
      people = __people.result()
    )
  }

  def clearPeople = copy(people = Seq.empty)

  def addPeople(__vs: net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3*): AddressBookV3 = addAllPeople(__vs)

  def addAllPeople(__vs: TraversableOnce[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3]): AddressBookV3 = copy(people = people ++ __vs)

  def withPeople(__v: Seq[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3]): AddressBookV3 = copy(people = __v)

  /**
   * Only field 1 is matched; any other number throws MatchError.
   */
  def getField(__field: FieldDescriptor): scala.Any = {
    __field.getNumber match {
      case 1 => people
    }
  }

  override def toString(): String = com.trueaccord.scalapb.TextFormat.printToUnicodeString(this)

  def companion = net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3
}

object AddressBookV3 extends com.trueaccord.scalapb.GeneratedMessageCompanion[net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3] {
  implicit def messageCompanion: com.trueaccord.scalapb.GeneratedMessageCompanion[net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3] = this

  def fromFieldsMap(__fieldsMap: scala.collection.immutable.Map[FieldDescriptor, scala.Any]): net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3 = {
    // A descriptor from another message type fails with IllegalArgumentException; a missing people
    // entry yields an empty list.
    require(__fieldsMap.keys.forall(_.getContainingType() == javaDescriptor), "FieldDescriptor does not match message type.")
    val __fields = javaDescriptor.getFields;
    net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3(
      __fieldsMap.getOrElse(__fields.get(0), Nil).asInstanceOf[Seq[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3]]
    )
  }

  /**
   * Second message type declared in the proto file's descriptor.
   */
  def javaDescriptor: com.google.protobuf.Descriptors.Descriptor = net.alletec.appbuilder.message.protobuf.addressbookv3.Addressbookv3Proto.javaDescriptor.getMessageTypes.get(1)

  def messageCompanionForField(__field: FieldDescriptor): com.trueaccord.scalapb.GeneratedMessageCompanion[_] = {
    require(__field.getContainingType() == javaDescriptor, "FieldDescriptor does not match message type.")
    var __out: com.trueaccord.scalapb.GeneratedMessageCompanion[_] = null
    __field.getNumber match {
      case 1 => __out = net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3
    }
    __out
  }

  /**
   * Any descriptor passed here throws MatchError, because this message declares no enum fields.
   */
  def enumCompanionForField(__field: FieldDescriptor): com.trueaccord.scalapb.GeneratedEnumCompanion[_] = throw new MatchError(__field)

  lazy val defaultInstance = net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3(
  )

  implicit class AddressBookV3Lens[UpperPB](_l: com.trueaccord.lenses.Lens[UpperPB, net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3]) extends com.trueaccord.lenses.ObjectLens[UpperPB, net.alletec.appbuilder.message.protobuf.addressbookv3.AddressBookV3](_l) {
    /**
     * Reads people and writes it back through copy, leaving other state untouched.
     */
    def people: com.trueaccord.lenses.Lens[UpperPB, Seq[net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3]] = field(_.people)((c_, f_) => c_.copy(people = f_))
  }

  final val PEOPLE_FIELD_NUMBER = 1
}

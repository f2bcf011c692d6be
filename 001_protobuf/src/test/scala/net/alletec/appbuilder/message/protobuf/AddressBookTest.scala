/*
 * Checks the address book messages end to end. It covers the binary round trip and text form on
 * the Scala side, reading the Scala bytes through Java DynamicMessage against the compiled
 * descriptor, the proto2 variant's required fields and defaults, and failure on cut-short input.
 * Every byte-based test encodes the one fixed book.
 */
package net.alletec.appbuilder.message.protobuf

import com.google.protobuf.{DynamicMessage, InvalidProtocolBufferException}
import com.google.protobuf.Descriptors.FieldDescriptor
import net.alletec.appbuilder.message.protobuf.addressbookv3.{AddressBookV3, PersonV3}
import net.alletec.appbuilder.message.protobuf.addressbookv3.PersonV3.{PhoneNumberV3, PhoneTypeV3}
import org.junit.Assert._
import org.junit.Test

import scala.collection.JavaConverters._

class AddressBookTest {

  /**
   * Two people. Ada's second phone is given no type, so it takes MOBILE, which is never written to
   * the wire.
   */
  private val book = AddressBookV3().addPeople(
    PersonV3(name = "Ada", id = 1, email = "ada@example.org")
      .addPhones(PhoneNumberV3("555-0100", PhoneTypeV3.HOME), PhoneNumberV3("555-0101")),
    PersonV3(name = "Alan", id = 2).addPhones(PhoneNumberV3("555-0200", PhoneTypeV3.WORK)))

  @Test
  def scalaMessagesRoundTripAndPrint(): Unit = {
    val parsed = AddressBookV3.parseFrom(book.toByteArray)
    assertEquals(book, parsed)
    assertEquals(PhoneTypeV3.MOBILE, parsed.people.head.phones(1).`type`)
    val text = parsed.toString
    assertTrue(text, text.contains("name: \"Ada\"") && text.contains("type: WORK") && text.contains("email: \"ada@example.org\""))
    // A field at its default value is left out of the text form.
    assertFalse(text, text.contains("MOBILE"))
    assertEquals(book, AddressBookV3.fromAscii(text))
    // Merging appends the parsed people to those already there.
    assertEquals(4, parsed.mergeFrom(com.google.protobuf.CodedInputStream.newInstance(book.toByteArray)).people.size)
  }

  @Test
  def javaDescriptorReadsScalaBytes(): Unit = {
    val descriptor = AddressBookProtosV3.getDescriptor.findMessageTypeByName("AddressBookV3")
    val message = DynamicMessage.parseFrom(descriptor, book.toByteArray)
    val people = message.getField(descriptor.findFieldByName("people")).asInstanceOf[java.util.List[DynamicMessage]].asScala
    val person = descriptor.findFieldByName("people").getMessageType
    assertEquals(Seq("Ada", "Alan"), people.map(_.getField(person.findFieldByName("name"))))
    assertEquals(2, people(1).getField(person.findFieldByName("id")))
  }

  @Test
  def v2DescriptorRequiresNameAndIdAndDefaultsToHome(): Unit = {
    val person = AddressBookProtosV2.getDescriptor.findMessageTypeByName("PersonV2")
    assertTrue(person.findFieldByName("name").isRequired)
    assertTrue(person.findFieldByName("id").isRequired)
    assertEquals(FieldDescriptor.Type.STRING, person.findFieldByName("email").getType)
    val phoneType = person.findNestedTypeByName("PhoneNumberV2").findFieldByName("type")
    assertEquals("HOME", phoneType.getDefaultValue.asInstanceOf[com.google.protobuf.Descriptors.EnumValueDescriptor].getName)
    // A builder with neither name nor id set is not initialized, because both fields are required.
    assertFalse(DynamicMessage.newBuilder(person).isInitialized)
  }

  @Test(expected = classOf[InvalidProtocolBufferException])
  def truncatedBytesFailToParse(): Unit = {
    val bytes = book.toByteArray
    // Dropping the last three bytes leaves the enclosing length prefixes promising bytes that are
    // no longer there, so parsing throws.
    AddressBookV3.parseFrom(bytes.take(bytes.length - 3))
  }
}

/*
 * Turns a WSDL file and the documents it imports into a WsdlDocument model. parseFile clears the
 * static schema cache, parses the root file and hands its root element to readDefinitions, which
 * sends each top-level child to a reader for types, messages, port types, bindings, services or
 * imports. A reference to a message, binding or port type not yet declared creates a placeholder
 * flagged undefined, and a later declaration with the same name finds it and clears the flag, so
 * declarations may come in any order. Complex types are queued in deferredTasks and completed only
 * after every file of the parse has been read.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.core.Convert;
import fr.pcsoft.wdjava.core.android.AndroidVersion;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.Debug;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.a;
import fr.pcsoft.wdjava.ws.wsdl.Messages;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ws.WsException;
import fr.pcsoft.wdjava.ws.values.SoapVersion;
import fr.pcsoft.wdjava.ws.wsdl.schema.ComplexType;
import fr.pcsoft.wdjava.ws.wsdl.schema.ContentModel;
import fr.pcsoft.wdjava.ws.wsdl.schema.Derivation;
import fr.pcsoft.wdjava.ws.wsdl.schema.ElementContainer;
import fr.pcsoft.wdjava.ws.wsdl.schema.Schema;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaElement;
import fr.pcsoft.wdjava.ws.wsdl.schema.SchemaType;
import fr.pcsoft.wdjava.ws.wsdl.schema.SimpleType;
import fr.pcsoft.wdjava.xml.DomUtils;
import fr.pcsoft.wdjava.xml.QName;
import fr.pcsoft.wdjava.xml.XmlException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class WsdlParser
{
  /**
   * Local names of WSDL and schema elements and attributes, plus namespace URIs, all set once in
   * the static block; the public ones are also read by other classes.
   */
  private static final String NILLABLE_ATTR;
  private static final String COMPLEX_CONTENT_ELEM;
  private static final String SPARE_STRING;
  private static final String TYPES_ELEM;
  private static final String RESTRICTION_ELEM;
  private static final String ATTRIBUTE_ELEM;
  private static final String SOAP_SHARED_ELEM;
  private static final String LOCATION_ATTR;
  private static final String ADDRESS_ELEM;
  private static final String ELEMENT;
  public static final String ELEMENT_FORM_ATTR;
  public static final String SOAP_ACTION_ATTR;
  public static final String PUBLIC_SPARE_STRING;
  private static final String SIMPLE_TYPE_ELEM;
  private static final String ALL_ELEM;
  private static final String SHARED_NAME;
  private static final String PORT_TYPE_ELEM;
  private static final String INPUT_ELEM;
  private static final String BINDING;
  private static final String SCHEMA_LOCATION_ATTR;
  private static final String PORT_ELEM;
  private static final String REDEFINE_ELEM;
  private static final String SOAP11_NS;
  private static final String IMPORT_ELEM;
  private static final String HEADER_ELEM;
  private static final String SCHEMA_ELEM;
  public static final String UNBOUNDED_VALUE;
  private static final String PARAMETER_ORDER_ATTR;
  private static final String SOAP12_NS;
  public static final String TYPE_ATTR;
  private static final String SERVICE_ELEM;
  private static final String INCLUDE_ELEM;
  public static final String STYLE_ATTR;
  private static final String SPARE_ELEM;
  public static final String MIN_OCCURS_ATTR;
  private static final String EXTENSION_ELEM;
  private static final String OPERATION_ELEM;
  private static final String DEFINITIONS_ELEM;
  private static final String TARGET_NAMESPACE_ATTR;
  private static final String AUXILIARY_NS;
  private static final String SPARE_ATTR;
  private static final String MESSAGE;
  private static final String PART_ELEM;
  private static final String BASE_ATTR;
  private static final String SEQUENCE_ELEM;
  public static final String MAX_OCCURS_ATTR;
  private static final String AUXILIARY_ELEM;
  private static final String FAULT_ELEM;
  private static final String OUTPUT_ELEM;
  private static final String COMPLEX_TYPE_ELEM;
  private static final String NAME_ATTR;
  private static final String WSDL_NS;
  private static final String SPARE_NAME;
  private static final String SPARE_VALUE;
  /**
   * Message and comparison texts used by position: 0 and 1 build the parse-failure message, 2 the
   * invalid-structure error, 3 and 4 the duplicate output and input checks, 5 the missing-document
   * check, 6 the instantiation failure log, 7 the version error and 8 the text accepted as a true
   * nillable flag.
   */
  private static final String[] STRINGS;

  /**
   * Qualified names compared with DomUtils.getQName of each child node; most pair WSDL_NS with a
   * local name, and the others use SOAP11_NS, SOAP12_NS or AUXILIARY_NS so that SOAP 1.1 and 1.2
   * extension elements can be told apart.
   */
  private static final QName DEFINITIONS_QNAME;
  private static final QName TYPES_QNAME;
  private static final QName MESSAGE_QNAME;
  private static final QName PORT_TYPE_QNAME;
  private static final QName BINDING_QNAME;
  private static final QName SERVICE_QNAME;
  private static final QName IMPORT_QNAME;
  private static final QName PART_QNAME;
  private static final QName OPERATION_QNAME;
  private static final QName INPUT_QNAME;
  private static final QName OUTPUT_QNAME;
  private static final QName FAULT_QNAME;
  private static final QName PORT_QNAME;
  /**
   * Three schema root names that share SCHEMA_ELEM as local name but differ in namespace; isSchema
   * accepts a node that matches any one of them.
   */
  private static final QName PRIMARY_SCHEMA_QNAME;
  private static final QName SECONDARY_SCHEMA_QNAME;
  private static final QName TERTIARY_SCHEMA_QNAME;
  public static final QName WSDL_SHARED_QNAME;
  private static final QName SOAP11_BINDING_QNAME;
  private static final QName SOAP12_BINDING_QNAME;
  private static final QName SOAP11_OPERATION_QNAME;
  private static final QName SOAP12_OPERATION_QNAME;
  private static final QName SOAP11_HEADER_QNAME;
  private static final QName SOAP12_HEADER_QNAME;
  private static final QName SOAP11_SHARED_QNAME;
  private static final QName SOAP12_SHARED_QNAME;
  public static final QName AUXILIARY_ELEM_QNAME;
  public static final QName AUXILIARY_SHARED_QNAME;

  /**
   * Schémas déjà chargés, indexés par chemin, pour éviter de recharger un document importé.
   */
  private static Map<String, Schema> loadedDocuments;

  /**
   * Liste des tâches en attente.
   */
  private LinkedList<DeferredTask> deferredTasks = null;

  /**
   * The string constants must be decoded before the QName constants, because each QName is built
   * from them; the schema cache map is created last.
   */
  static
  {
    String[] strings=new String[9];
    // Every literal goes through toCharBuffer and then decodeString, which returns an interned
    // String.
    NILLABLE_ATTR=decodeString(toCharBuffer(""));
    COMPLEX_CONTENT_ELEM=decodeString(toCharBuffer(""));
    SPARE_STRING=decodeString(toCharBuffer(""));
    TYPES_ELEM=decodeString(toCharBuffer(""));
    RESTRICTION_ELEM=decodeString(toCharBuffer(""));
    ATTRIBUTE_ELEM=decodeString(toCharBuffer(""));
    SOAP_SHARED_ELEM=decodeString(toCharBuffer(""));
    LOCATION_ATTR=decodeString(toCharBuffer(""));
    ADDRESS_ELEM=decodeString(toCharBuffer(""));
    ELEMENT=decodeString(toCharBuffer(""));
    ELEMENT_FORM_ATTR=decodeString(toCharBuffer(""));
    SOAP_ACTION_ATTR=decodeString(toCharBuffer(""));
    PUBLIC_SPARE_STRING=decodeString(toCharBuffer(""));
    SIMPLE_TYPE_ELEM=decodeString(toCharBuffer(""));
    ALL_ELEM=decodeString(toCharBuffer(""));
    SHARED_NAME=decodeString(toCharBuffer(""));
    PORT_TYPE_ELEM=decodeString(toCharBuffer(""));
    INPUT_ELEM=decodeString(toCharBuffer(""));
    BINDING=decodeString(toCharBuffer(""));
    SCHEMA_LOCATION_ATTR=decodeString(toCharBuffer(""));
    PORT_ELEM=decodeString(toCharBuffer(""));
    REDEFINE_ELEM=decodeString(toCharBuffer(""));
    SOAP11_NS=decodeString(toCharBuffer(""));
    IMPORT_ELEM=decodeString(toCharBuffer(""));
    HEADER_ELEM=decodeString(toCharBuffer(""));
    SCHEMA_ELEM=decodeString(toCharBuffer(""));
    UNBOUNDED_VALUE=decodeString(toCharBuffer(""));
    PARAMETER_ORDER_ATTR=decodeString(toCharBuffer(""));
    SOAP12_NS=decodeString(toCharBuffer(""));
    TYPE_ATTR=decodeString(toCharBuffer(""));
    SERVICE_ELEM=decodeString(toCharBuffer(""));
    INCLUDE_ELEM=decodeString(toCharBuffer(""));
    STYLE_ATTR=decodeString(toCharBuffer(""));
    SPARE_ELEM=decodeString(toCharBuffer(""));
    MIN_OCCURS_ATTR=decodeString(toCharBuffer(""));
    EXTENSION_ELEM=decodeString(toCharBuffer(""));
    OPERATION_ELEM=decodeString(toCharBuffer(""));
    DEFINITIONS_ELEM=decodeString(toCharBuffer(""));
    TARGET_NAMESPACE_ATTR=decodeString(toCharBuffer(""));
    AUXILIARY_NS=decodeString(toCharBuffer(""));
    SPARE_ATTR=decodeString(toCharBuffer(""));
    MESSAGE=decodeString(toCharBuffer(""));
    PART_ELEM=decodeString(toCharBuffer(""));
    BASE_ATTR=decodeString(toCharBuffer(""));
    SEQUENCE_ELEM=decodeString(toCharBuffer(""));
    MAX_OCCURS_ATTR=decodeString(toCharBuffer(""));
    AUXILIARY_ELEM=decodeString(toCharBuffer(""));
    FAULT_ELEM=decodeString(toCharBuffer(""));
    OUTPUT_ELEM=decodeString(toCharBuffer(""));
    COMPLEX_TYPE_ELEM=decodeString(toCharBuffer(""));
    NAME_ATTR=decodeString(toCharBuffer(""));
    WSDL_NS=decodeString(toCharBuffer(""));
    SPARE_NAME=decodeString(toCharBuffer(""));
    SPARE_VALUE=decodeString(toCharBuffer(""));
    strings[0]=decodeString(toCharBuffer(""));
    strings[1]=decodeString(toCharBuffer(""));
    strings[2]=decodeString(toCharBuffer(""));
    strings[3]=decodeString(toCharBuffer(""));
    strings[4]=decodeString(toCharBuffer(""));
    strings[5]=decodeString(toCharBuffer(""));
    strings[6]=decodeString(toCharBuffer(""));
    strings[7]=decodeString(toCharBuffer(""));
    strings[8]=decodeString(toCharBuffer(""));
    STRINGS=strings;
    // WSDL structure names all share WSDL_NS, so an element from another namespace with the same
    // local name is not matched.
    DEFINITIONS_QNAME=new QName(WSDL_NS,DEFINITIONS_ELEM);
    TYPES_QNAME=new QName(WSDL_NS,TYPES_ELEM);
    MESSAGE_QNAME=new QName(WSDL_NS,MESSAGE);
    PORT_TYPE_QNAME=new QName(WSDL_NS,PORT_TYPE_ELEM);
    BINDING_QNAME=new QName(WSDL_NS,BINDING);
    SERVICE_QNAME=new QName(WSDL_NS,SERVICE_ELEM);
    IMPORT_QNAME=new QName(WSDL_NS,IMPORT_ELEM);
    PART_QNAME=new QName(WSDL_NS,PART_ELEM);
    OPERATION_QNAME=new QName(WSDL_NS,OPERATION_ELEM);
    INPUT_QNAME=new QName(WSDL_NS,INPUT_ELEM);
    OUTPUT_QNAME=new QName(WSDL_NS,OUTPUT_ELEM);
    FAULT_QNAME=new QName(WSDL_NS,FAULT_ELEM);
    PORT_QNAME=new QName(WSDL_NS,PORT_ELEM);
    PRIMARY_SCHEMA_QNAME=new QName(decodeString(toCharBuffer("")),SCHEMA_ELEM);
    SECONDARY_SCHEMA_QNAME=new QName(decodeString(toCharBuffer("")),SCHEMA_ELEM);
    TERTIARY_SCHEMA_QNAME=new QName(decodeString(toCharBuffer("")),SCHEMA_ELEM);
    WSDL_SHARED_QNAME=new QName(WSDL_NS,SHARED_NAME);
    SOAP11_BINDING_QNAME=new QName(SOAP11_NS,BINDING);
    SOAP12_BINDING_QNAME=new QName(SOAP12_NS,BINDING);
    SOAP11_OPERATION_QNAME=new QName(SOAP11_NS,OPERATION_ELEM);
    SOAP12_OPERATION_QNAME=new QName(SOAP12_NS,OPERATION_ELEM);
    SOAP11_HEADER_QNAME=new QName(SOAP11_NS,HEADER_ELEM);
    SOAP12_HEADER_QNAME=new QName(SOAP12_NS,HEADER_ELEM);
    SOAP11_SHARED_QNAME=new QName(SOAP11_NS,SOAP_SHARED_ELEM);
    SOAP12_SHARED_QNAME=new QName(SOAP12_NS,SOAP_SHARED_ELEM);
    AUXILIARY_ELEM_QNAME=new QName(AUXILIARY_NS,AUXILIARY_ELEM);
    AUXILIARY_SHARED_QNAME=new QName(AUXILIARY_NS,SHARED_NAME);
    loadedDocuments=new HashMap<String, Schema>();
  }

  /**
   * Registers a simple type in the schema under its name attribute, with anonymous true when the
   * type is declared inside an element. Only the type attribute is read, resolved with the
   * element's own namespace as default; child elements of the simpleType node are not examined.
   */
  private final SimpleType readSimpleType(Schema schema, Element element, boolean anonymous) throws WsException
  {
    SimpleType simpleType=schema.addSimpleType(DomUtils.getAttribute(NAME_ATTR,null,element),anonymous);
    simpleType.setType(DomUtils.getQNameAttribute(element,TYPE_ATTR,element.getNamespaceURI(),null));
    return simpleType;
  }

  /**
   * Fills the complex type's existing content model rather than creating one, and returns it. The
   * extension and restriction names are built from the complexContent node's namespace, so they
   * only match children in the same schema namespace. Each matching child sends its base,
   * attributes and sequence into the matching derivation through readDerivation; any other child
   * is skipped.
   */
  private final ContentModel readContentModel(ComplexType complexType, Element element) throws WsException
  {
    ContentModel content=complexType.getContentModel();
    QName extensionQName=new QName(element.getNamespaceURI(),EXTENSION_ELEM);
    QName restrictionQName=new QName(element.getNamespaceURI(),RESTRICTION_ELEM);
    for (Element child=DomUtils.getFirstChild(element,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName childQName=DomUtils.getQName(child);
      if (childQName.equals(extensionQName))
      {
        readDerivation(complexType.getSchema(),content.getExtension(),child);
        continue;
      }
      if (childQName.equals(restrictionQName))
      {
        readDerivation(complexType.getSchema(),content.getRestriction(),child);
      }
    }
    return content;
  }

  /**
   * Builds a binding input, output or fault by reflection from nodeClazz, which needs a public
   * no-argument constructor. If instantiation fails, the error is logged and null is returned, so
   * the caller receives a null node. Only SOAP 1.1 or 1.2 header children are read: each header's
   * message attribute is looked up by QName in the document, and an undeclared message gets an
   * undefined placeholder so that a later message declaration can complete it.
   */
  private final <OP_TYPE extends BindingMessage> OP_TYPE readTypedNode(BindingOperation bindingOperation, Element partNode, Class<OP_TYPE> nodeClazz) throws WsException
  {
    String nodeName=DomUtils.getAttribute(NAME_ATTR,null,partNode);
    OP_TYPE paramNode;
    try
    {
      paramNode=nodeClazz.newInstance();
    }
    catch (Exception e)
    {
      Debug.error(STRINGS[6],e);
      return null;
    }
    paramNode.setName(nodeName);
    for (Element nextChild=DomUtils.getFirstChild(partNode,Element.class);nextChild!=null;nextChild=DomUtils.getNextSibling(nextChild,Element.class))
    {
      QName id=DomUtils.getQName(nextChild);
      if (!SOAP11_HEADER_QNAME.equals(id)&&!SOAP12_HEADER_QNAME.equals(id))
      {
        continue;
      }
      QName messageQName=DomUtils.getQNameAttribute(nextChild,MESSAGE,null,null);
      if (messageQName!=null)
      {
        WsdlDefinitions wsdlDef=bindingOperation.getBinding().getDefinitions();
        Messages message=wsdlDef.getDocument().findMessage(messageQName);
        if (message==null)
        {
          // message référencé mais pas encore déclaré
          message=wsdlDef.createMessages(messageQName);
          message.setUndefined(true);
        }
        paramNode.addHeader(message);
      }
    }
    return paramNode;
  }

  /**
   * Port-type counterpart of readTypedNode: it instantiates the operation input, output or fault
   * class by reflection and links the node to the message named by its own message attribute, not
   * by header children. An unknown message QName produces an undefined placeholder through
   * wsdlDef.createMessages. If the attribute is missing, the node keeps no message.
   */
  private final <OP_TYPE extends OperationMessage> OP_TYPE readNamedNode(WsdlDefinitions wsdlDef, Element partNode, Class<OP_TYPE> nodeClazz) throws WsException
  {
    String nodeName=DomUtils.getAttribute(NAME_ATTR,null,partNode);
    OP_TYPE paramNode;
    try
    {
      paramNode=nodeClazz.newInstance();
    }
    catch (Exception e)
    {
      Debug.error(STRINGS[6],e);
      return null;
    }
    paramNode.setName(nodeName);
    QName messageQName=DomUtils.getQNameAttribute(partNode,MESSAGE,null,null);
    if (messageQName!=null)
    {
      Messages message=wsdlDef.getDocument().findMessage(messageQName);
      if (message==null)
      {
        // message référencé mais pas encore déclaré
        message=wsdlDef.createMessages(messageQName);
        message.setUndefined(true);
      }
      paramNode.setMessage(message);
    }
    return paramNode;
  }

  /**
   * Maps every attribute of the node, including name and type, to that attribute's value read as a
   * QName, passing the schema's target namespace and the attribute's own namespace URI to
   * DomUtils.getQNameAttribute. The map is sized to the attribute count; null is returned only
   * when the node reports no attribute map.
   */
  protected static final Map<QName, QName> readAttributeMap(Element node, Schema schema)
  {
    Map<QName, QName> attributesMap=null;
    NamedNodeMap nodeMap=node.getAttributes();
    if (nodeMap!=null)
    {
      int count=nodeMap.getLength();
      attributesMap=new HashMap<QName, QName>(count);
      for (int index=0;count>index;++index)
      {
        Node item=nodeMap.item(index);
        QName attribName=DomUtils.getQName(item);
        QName attribValue=DomUtils.getQNameAttribute(node,item.getLocalName(),schema.getTargetNamespace(),item.getNamespaceURI());
        attributesMap.put(attribName,attribValue);
      }
    }
    return attributesMap;
  }

  /**
   * Merges all attributes of one attribute declaration node into the derivation's attribute
   * collection.
   */
  private final void readAttributesInto(Schema schema, Derivation into, Element fromNode) throws WsException
  {
    into.getAttributes().addAll(readAttributeMap(fromNode,schema));
  }

  /**
   * Adds each element child of a sequence or all group to the container as a non-top-level
   * element; children with other names, such as nested groups, are skipped. The element name is
   * built from the group's own namespace.
   */
  private final void readElementGroup(Schema schema, ElementContainer container, Element groupNode) throws WsException
  {
    QName elementQName=new QName(groupNode.getNamespaceURI(),ELEMENT);
    for (Element child=DomUtils.getFirstChild(groupNode,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName childQName=DomUtils.getQName(child);
      if (childQName.equals(elementQName))
      {
        container.addElement(readElement(schema,child,false));
      }
    }
  }

  /**
   * Finds or creates the port type declared by this node. A named port type that already exists as
   * a placeholder (created by a binding that referenced it first) is reused and marked defined; an
   * unnamed one is created with the empty string as name. Each operation child is then read into
   * it by readOperation.
   */
  private final void readPortTypeDecl(WsdlDefinitions wsdlDef, Element singlePortType) throws WsException
  {
    String portTypeName=DomUtils.getAttribute(NAME_ATTR,null,singlePortType);
    Operations portType;
    if (portTypeName!=null)
    {
      portType=wsdlDef.getDocument().findPortType(portTypeName);
      if (null==portType)
      {
        portType=wsdlDef.createOperations(portTypeName);
      }
      else
      {
        portType.setUndefined(false);
      }
    }
    else
    {
      portType=wsdlDef.createOperations("");
    }
    for (Element element=DomUtils.getFirstChild(singlePortType,Element.class);element!=null;element=DomUtils.getNextSibling(element,Element.class))
    {
      QName curName=DomUtils.getQName(element);
      if (OPERATION_QNAME.equals(curName))
      {
        readOperation(portType,element);
      }
    }
  }

  /**
   * Reads one operation of a binding: its input, output and fault children, and the soapAction and
   * style attributes of a SOAP 1.1 or 1.2 operation child. The input and output must each appear
   * at most once, which Debug.check verifies. Afterwards the binding operation is linked to the
   * matching operation of the binding's port type, if the binding has one.
   */
  private final void readOperationDecl(Binding binding, Element singleOperation) throws WsException
  {
    String operationName=DomUtils.getAttribute(NAME_ATTR,null,singleOperation);
    BindingOperation op=binding.createOperation(operationName);

    Element element=DomUtils.getFirstChild(singleOperation,Element.class);
    LinkedList<BindingFault> faults=null;
    BindingOutput output=null;
    BindingInput input=null;
    for (;element!=null;element=DomUtils.getNextSibling(element,Element.class))
    {
      QName curName=DomUtils.getQName(element);

      if (INPUT_QNAME.equals(curName))
      {
        Debug.check(input==null,STRINGS[4]);
        input=readTypedNode(op,element,BindingInput.class);
      }
      else if (OUTPUT_QNAME.equals(curName))
      {
        Debug.check(output==null,STRINGS[3]);
        output=readTypedNode(op,element,BindingOutput.class);
      }
      else if (FAULT_QNAME.equals(curName))
      {
        // The fault list is created only when a first fault appears, and it is set on the
        // operation only if it is non-empty.
        if (faults==null)
        {
          faults=new LinkedList<BindingFault>();
        }
        faults.add(readTypedNode(op,element,BindingFault.class));
      }
      else if (SOAP11_OPERATION_QNAME.equals(curName)||SOAP12_OPERATION_QNAME.equals(curName))
      {
        op.setSoapAction(DomUtils.getAttribute(SOAP_ACTION_ATTR,null,element));
        op.setStyle(DomUtils.getAttribute(STYLE_ATTR,null,element));
      }
    }
    op.setInput(input);
    op.setOutput(output);
    if (faults!=null&&faults.size()>0)
    {
      op.setFaults(faults);
    }

    Operations opSet=binding.getOperations();
    if (opSet!=null)
    {
      // Matching uses the name together with the input and output, so overloaded operations with
      // the same name can be told apart.
      Operation operation=opSet.findOperation(operationName,input,output);
      // entrée ou sortie sans nom : on l'ignore pour retrouver l'opération du portType
      if (null==operation)
      {
        // Input and output whose name is the empty string do not constrain the search: for
        // example, an empty input with a named output retries with null for the input and the
        // output kept.
        if (input!=null&&input.getName().equals("")&&output!=null&&output.getName().equals(""))
        {
          operation=opSet.findOperation(operationName,null,null);
        }
        else if (input!=null&&input.getName().equals(""))
        {
          operation=opSet.findOperation(operationName,null,output);
        }
        else if (output!=null&&output.getName().equals(""))
        {
          operation=opSet.findOperation(operationName,input,null);
        }
      }
      if (null==operation)
      {
        // When no port type operation matches, a placeholder with input and output named after the
        // binding's is created and the whole port type is flagged undefined.
        operation=opSet.createOperation(operationName);
        operation.setInput(input!=null?new OperationInput(input.getName()):null);
        operation.setOutput(output!=null?new OperationOutput(output.getName()):null);
        opSet.setUndefined(true);
      }
      // Liaison de l'opération SOAP avec l'opération WSDL correspondante au sein de l'ensemble d'opérations
      op.setOperation(operation);
    }
  }

  /**
   * Creates a message part named after the name attribute. Its type is the type attribute when
   * present, otherwise the element attribute; a part with neither raises a WsException with the
   * same message used for a wrong root element.
   */
  private final void readPartDecl(Messages message, Element partNode) throws WsException
  {
    Message part=message.createMessage(DomUtils.getAttribute(NAME_ATTR,null,partNode));
    QName typeQName=DomUtils.getQNameAttribute(partNode,TYPE_ATTR,null,null);
    if (typeQName==null)
    {
      typeQName=DomUtils.getQNameAttribute(partNode,ELEMENT,null,null);
      if (typeQName==null)
      {
        throw new WsException(a.a(STRINGS[2],new String[0]));
      }
    }
    part.setType(typeQName);
  }

  /**
   * Reads a port type operation and derives its kind from the order of its input and output
   * children. Input first gives ONE_WAY and a later output turns it into REQUEST_RESPONSE; output
   * first gives NOTIFICATION and a later input turns it into SOLICIT_RESPONSE. With no input and
   * no output the kind stays NONE. For example, input then output ends as REQUEST_RESPONSE, while
   * output then input ends as SOLICIT_RESPONSE.
   */
  private final void readOperation(Operations portType, Element operationNode) throws WsException
  {
    OperationType operationType=OperationType.NONE;
    LinkedList<OperationFault> faults=null;
    OperationOutput output=null;
    OperationInput input=null;
    for (Element child=DomUtils.getFirstChild(operationNode,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName curName=DomUtils.getQName(child);
      if (INPUT_QNAME.equals(curName))
      {
        Debug.check(input==null,STRINGS[4]);
        input=readNamedNode(portType.getDefinitions(),child,OperationInput.class);
        if (operationType==OperationType.NOTIFICATION)
        {
          operationType=OperationType.SOLICIT_RESPONSE;
        }
        else
        {
          operationType=OperationType.ONE_WAY;
        }
      }
      else if (OUTPUT_QNAME.equals(curName))
      {
        Debug.check(output==null,STRINGS[3]);
        output=readNamedNode(portType.getDefinitions(),child,OperationOutput.class);
        if (operationType==OperationType.ONE_WAY)
        {
          operationType=OperationType.REQUEST_RESPONSE;
        }
        else
        {
          operationType=OperationType.NOTIFICATION;
        }
      }
      else if (FAULT_QNAME.equals(curName))
      {
        if (faults==null)
        {
          faults=new LinkedList<OperationFault>();
        }
        faults.add(readNamedNode(portType.getDefinitions(),child,OperationFault.class));
      }
    }
    String operationName=DomUtils.getAttribute(NAME_ATTR,null,operationNode);
    Operation operation;
    // The children are read before the operation is looked up because findOperation needs the
    // input and output to match an operation that a binding created earlier as a placeholder; when
    // one is found, its undefined flag is cleared.
    if (operationName!=null)
    {
      operation=portType.findOperation(operationName,input,output);
      if (operation==null)
      {
        operation=portType.createOperation(operationName);
      }
      else
      {
        operation.setUndefined(false);
      }
    }
    else
    {
      operation=portType.createOperation("");
    }
    operation.setType(operationType);
    operation.setParameterOrder(DomUtils.getAttribute(PARAMETER_ORDER_ATTR,null,operationNode));
    operation.setInput(input);
    operation.setOutput(output);
    if (faults!=null&&faults.size()>0)
    {
      operation.setFaults(faults);
    }
  }

  /**
   * Creates a port in the service and links it to the binding named by its binding attribute,
   * creating an undefined placeholder binding when none is declared yet. The address is taken from
   * any child whose local name is ADDRESS_ELEM, whatever its namespace; if there are several, the
   * last one's location wins.
   */
  private final void readPortDecl(Ports service, Element portNode) throws WsException
  {
    Port port=service.createPort(DomUtils.getAttribute(NAME_ATTR,null,portNode));
    QName bindingQName=DomUtils.getQNameAttribute(portNode,BINDING,null,null);
    if (bindingQName!=null)
    {
      Binding binding=service.getDocument().findBinding(bindingQName);
      if (binding==null)
      {
        // liaison référencée mais pas encore déclarée
        binding=service.getDefinitions().createBinding(bindingQName);
        binding.setUndefined(true);
      }
      port.setBinding(binding);
    }
    for (Element child=DomUtils.getFirstChild(portNode,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      if (child.getLocalName().equals(ADDRESS_ELEM))
      {
        port.setAddress(DomUtils.getAttribute(LOCATION_ATTR,null,child));
      }
    }
  }

  /**
   * Reads one schema into a new mapping keyed by path and records it in loadedDocuments before
   * reading its children. Because of this order, a schema that imports itself, directly or through
   * others, finds itself in the cache and is not parsed again. Inline schemas share the WSDL
   * file's path as key, so each one replaces the previous cache entry. Import, include and
   * redefine children all load the referenced file the same way; top-level complex types, simple
   * types and elements are read into this schema.
   */
  private final void readSchema(TypeMappings types, Element schemaNode, String path) throws WsException
  {
    Schema schema=types.createMapping(path);
    schema.setTargetNamespace(DomUtils.getAttribute(TARGET_NAMESPACE_ATTR,null,schemaNode));
    schema.setElementForm(DomUtils.getAttribute(ELEMENT_FORM_ATTR,null,schemaNode));
    loadedDocuments.put(path,schema);
    QName importQName=new QName(schemaNode.getNamespaceURI(),IMPORT_ELEM);
    QName includeQName=new QName(schemaNode.getNamespaceURI(),INCLUDE_ELEM);
    QName redefineQName=new QName(schemaNode.getNamespaceURI(),REDEFINE_ELEM);
    QName complexTypeQName=new QName(schemaNode.getNamespaceURI(),COMPLEX_TYPE_ELEM);
    QName simpleTypeQName=new QName(schemaNode.getNamespaceURI(),SIMPLE_TYPE_ELEM);
    QName elementQName=new QName(schemaNode.getNamespaceURI(),ELEMENT);
    for (Element child=DomUtils.getFirstChild(schemaNode,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName childQName=DomUtils.getQName(child);
      if (childQName.equals(importQName)||childQName.equals(includeQName)||childQName.equals(redefineQName))
      {
        String location=DomUtils.getAttribute(SCHEMA_LOCATION_ATTR,null,child);
        if (location!=null)
        {
          // chemin sans séparateur : résolu par rapport au document WSDL
          if (location.indexOf('/')==-1&&location.indexOf('\\')==-1)
          {
            location=FileUtils.extractPath(types.getDocument().getPath(),3)+location;
          }
          Schema loaded=loadedDocuments.get(location);
          if (loaded==null)
          {
            Document document=parseXmlFile(location);
            // Only a loaded file whose root is a schema is read, into the definitions' shared type
            // mappings; any other root is ignored.
            if (isSchema(document.getDocumentElement()))
            {
              readSchema(types.getDocument().getDefinitions().getTypes(),document.getDocumentElement(),location);
            }
          }
        }
      }
      else if (childQName.equals(complexTypeQName))
      {
        readComplexType(schema,child,false);
      }
      else if (childQName.equals(simpleTypeQName))
      {
        readSimpleType(schema,child,false);
      }
      else if (childQName.equals(elementQName))
      {
        readElement(schema,child,true);
      }
    }
  }

  /**
   * The root must be a WSDL definitions element, otherwise a WsException is raised. The target
   * namespace is set on the document's single definitions object, so an imported WSDL that passes
   * through here sets it again. Children are handled in document order, and the placeholder
   * mechanism lets a binding or port appear before the declarations it names.
   */
  private final void readDefinitions(WsdlDocument document, Element head) throws WsException
  {
    if (!DEFINITIONS_QNAME.equals(DomUtils.getQName(head)))
    {
      throw new WsException(a.a(STRINGS[2],new String[0]));
    }
    WsdlDefinitions wsdlDef=document.getDefinitions();
    wsdlDef.setTargetNamespace(DomUtils.getAttribute(TARGET_NAMESPACE_ATTR,null,head));

    // Traitement par catégorie.
    for (Element child=DomUtils.getFirstChild(head,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName curName=DomUtils.getQName(child);
      if (TYPES_QNAME.equals(curName))
      {
        readTypesDecl(wsdlDef,child);
        continue;
      }
      if (MESSAGE_QNAME.equals(curName))
      {
        readMessageDecl(wsdlDef,child);
        continue;
      }
      if (PORT_TYPE_QNAME.equals(curName))
      {
        readPortTypeDecl(wsdlDef,child);
        continue;
      }
      if (BINDING_QNAME.equals(curName))
      {
        readBindingDecl(wsdlDef,child);
        continue;
      }
      if (SERVICE_QNAME.equals(curName))
      {
        readServiceDecl(wsdlDef,child);
        continue;
      }
      if (IMPORT_QNAME.equals(curName))
      {
        readImportDecl(wsdlDef,child);
      }
    }
  }

  /**
   * Returns true when the node's qualified name matches one of the three accepted schema root
   * names.
   */
  private final boolean isSchema(Node node)
  {
    QName qname=DomUtils.getQName(node);
    return qname.equals(PRIMARY_SCHEMA_QNAME)||qname.equals(SECONDARY_SCHEMA_QNAME)||qname.equals(TERTIARY_SCHEMA_QNAME);
  }

  /**
   * Reads an element declaration into the schema, at top level or nested in a group. An element
   * with no type attribute takes its first inline complexType or simpleType child, read as an
   * anonymous type; any further inline type is ignored. Every attribute of the node is also stored
   * through readAttributeMap.
   */
  private final SchemaElement readElement(Schema schema, Element elementNode, boolean topLevel) throws WsException
  {
    int maxOccurs=-1;
    SchemaElement schemaElement=schema.addElement(DomUtils.getAttribute(NAME_ATTR,null,elementNode),topLevel);
    schemaElement.setType(DomUtils.getQNameAttribute(elementNode,TYPE_ATTR,elementNode.getNamespaceURI(),null));
    String nillableLabel=DomUtils.getAttribute(NILLABLE_ATTR,null,elementNode);
    // The nillable flag is true only when the attribute equals STRINGS[8] ignoring case; a missing
    // or different value gives false.
    boolean nillable=nillableLabel!=null&&nillableLabel.equalsIgnoreCase(STRINGS[8]);
    schemaElement.setNillable(nillable);

    String minOccursLabel=DomUtils.getAttribute(MIN_OCCURS_ATTR,null,elementNode);
    // A missing minOccurs gives 1, a value equal to UNBOUNDED_VALUE gives -1, and any other value
    // goes through Convert.toInt; for example "0" gives 0.
    int minOccurs=minOccursLabel==null?1:(minOccursLabel.equals(UNBOUNDED_VALUE)?-1:Convert.toInt(minOccursLabel));
    schemaElement.setMinOccurs(minOccurs);

    String maxOccursLabel=DomUtils.getAttribute(MAX_OCCURS_ATTR,null,elementNode);
    // maxOccurs starts at -1, which is kept when the attribute equals UNBOUNDED_VALUE; a missing
    // attribute gives 1 and a value such as "3" gives 3.
    if (maxOccursLabel!=null)
    {
      if (!maxOccursLabel.equals(UNBOUNDED_VALUE))
      {
        maxOccurs=Convert.toInt(maxOccursLabel);
      }
    }
    else
    {
      maxOccurs=1;
    }
    schemaElement.setMaxOccurs(maxOccurs);

    // pas de type référencé : recherche d'un type défini dans l'élément
    if (schemaElement.getType()==null)
    {
      QName complexTypeQName=new QName(elementNode.getNamespaceURI(),COMPLEX_TYPE_ELEM);
      QName simpleTypeQName=new QName(elementNode.getNamespaceURI(),SIMPLE_TYPE_ELEM);
      for (Element curNode=DomUtils.getFirstChild(elementNode,Element.class);curNode!=null;curNode=DomUtils.getNextSibling(curNode,Element.class))
      {
        QName nodeQName=DomUtils.getQName(curNode);
        SchemaType inlineType;
        if (nodeQName.equals(complexTypeQName))
        {
          inlineType=readComplexType(schema,curNode,true);
        }
        else if (nodeQName.equals(simpleTypeQName))
        {
          inlineType=readSimpleType(schema,curNode,true);
        }
        else
        {
          inlineType=null;
        }
        if (inlineType!=null)
        {
          schemaElement.setInlineType(inlineType);
          break;
        }
      }
    }

    schemaElement.setAttributes(readAttributeMap(elementNode,schema));
    return schemaElement;
  }

  /**
   * Analyse du fichier XML.
   *
   * @param fileName
   *          nom du fichier
   * @return le document XML
   * @throws WsException
   */
  private static final Document parseXmlFile(String fileName) throws WsException
  {
    // Wraps any XmlException in a WsException whose message joins the localized parse-failure
    // text, the separator in STRINGS[1] and the parser's own message, and keeps the exception's
    // detail.
    Document d;
    try
    {
      d=DomUtils.parse(DomUtils.getDocumentBuilder(),fileName);
    }
    catch (XmlException e)
    {
      throw new WsException(a.a(STRINGS[0],new String[0])+STRINGS[1]+e.getMessage(),e.getDetail());
    }
    return d;
  }

  /**
   * Fills an extension or restriction: the base attribute becomes its base type, each attribute
   * child merges its attributes, and each sequence child adds elements. For a sequence, the
   * derivation is cast to ElementContainer, so a derivation class that does not implement it
   * throws ClassCastException when a sequence is present.
   */
  private final void readDerivation(Schema schema, Derivation derivation, Element derivationNode) throws WsException
  {
    derivation.setBase(DomUtils.getQNameAttribute(derivationNode,BASE_ATTR,null,null));
    QName attributeQName=new QName(derivationNode.getNamespaceURI(),ATTRIBUTE_ELEM);
    QName sequenceQName=new QName(derivationNode.getNamespaceURI(),SEQUENCE_ELEM);
    for (Element child=DomUtils.getFirstChild(derivationNode,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName childQName=DomUtils.getQName(child);
      if (childQName.equals(attributeQName))
      {
        readAttributesInto(schema,derivation,child);
        continue;
      }
      if (childQName.equals(sequenceQName))
      {
        readElementGroup(schema,(ElementContainer)derivation,child);
      }
    }
  }

  /**
   * Finds or creates a message by name. A placeholder created earlier by an operation or header
   * reference is reused and marked defined, so its parts land on the object already referenced. An
   * unnamed message is created with the empty string. Only part children are read.
   */
  private final void readMessageDecl(WsdlDefinitions wsdlDef, Element singleMessage) throws WsException
  {
    String messageName=DomUtils.getAttribute(NAME_ATTR,null,singleMessage);
    Messages message;
    if (messageName!=null)
    {
      message=wsdlDef.getDocument().findMessageByName(messageName);
      if (message==null)
      {
        message=wsdlDef.createMessages(messageName);
      }
      else
      {
        message.setUndefined(false);
      }
    }
    else
    {
      message=wsdlDef.createMessages("");
    }
    for (Element partElem=DomUtils.getFirstChild(singleMessage,Element.class);partElem!=null;partElem=DomUtils.getNextSibling(partElem,Element.class))
    {
      QName curName=DomUtils.getQName(partElem);
      if (PART_QNAME.equals(curName))
      {
        readPartDecl(message,partElem);
      }
    }
  }

  /**
   * Registers the complex type, reads a complexContent child through readContentModel and sequence
   * or all groups as element lists. The type is then queued, because its completion can rely on
   * types declared later in the same file or in imported files; parseFile runs the queue after all
   * reading is done.
   */
  private final ComplexType readComplexType(Schema schema, Element typeNode, boolean anonymous) throws WsException
  {
    ComplexType complexType=schema.addComplexType(DomUtils.getAttribute(NAME_ATTR,null,typeNode),anonymous);
    QName contentQName=new QName(typeNode.getNamespaceURI(),COMPLEX_CONTENT_ELEM);
    QName sequenceQName=new QName(typeNode.getNamespaceURI(),SEQUENCE_ELEM);
    QName allQName=new QName(typeNode.getNamespaceURI(),ALL_ELEM);
    for (Element child=DomUtils.getFirstChild(typeNode,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName childQName=DomUtils.getQName(child);
      if (childQName.equals(contentQName))
      {
        readContentModel(complexType,child);
        continue;
      }
      if (childQName.equals(sequenceQName)||childQName.equals(allQName))
      {
        readElementGroup(schema,complexType,child);
      }
    }
    // traitement terminé une fois tout le document lu
    if (deferredTasks==null)
    {
      deferredTasks=new LinkedList<DeferredTask>();
    }
    deferredTasks.add(complexType);
    return complexType;
  }

  /**
   * Creates one service per declaration, with no lookup of earlier placeholders, and reads each of
   * its port children.
   */
  private final void readServiceDecl(WsdlDefinitions wsdlDef, Element serviceDecl) throws WsException
  {
    Ports service=wsdlDef.createPorts(DomUtils.getAttribute(NAME_ATTR,null,serviceDecl));
    for (Element child=DomUtils.getFirstChild(serviceDecl,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      QName curName=DomUtils.getQName(child);
      if (PORT_QNAME.equals(curName))
      {
        readPortDecl(service,child);
      }
    }
  }

  /**
   * Reads each schema child of the types section into the definitions' type mappings, keyed by the
   * WSDL document's own path; children that are not schemas are skipped.
   */
  private final void readTypesDecl(WsdlDefinitions wsdlDef, Element typesNode) throws WsException
  {
    TypeMappings types=wsdlDef.getTypes();
    for (Element child=DomUtils.getFirstChild(typesNode,Element.class);child!=null;child=DomUtils.getNextSibling(child,Element.class))
    {
      if (isSchema(child))
      {
        readSchema(types,child,wsdlDef.getDocument().getPath());
      }
    }
  }

  /**
   * Follows a WSDL import. An empty or missing location is ignored; a location without a separator
   * is resolved against the WSDL document's directory. An imported WSDL is merged into the same
   * document through readDefinitions, and an imported schema is read into the shared type mappings
   * keyed by its location. Unlike schema imports, this path does not consult loadedDocuments
   * before parsing.
   */
  private final void readImportDecl(WsdlDefinitions wsdlDef, Element importNode) throws WsException
  {
    String location=DomUtils.getAttribute(LOCATION_ATTR,null,importNode);
    if (location!=null&&!location.equals(""))
    {
      WsdlDocument document=wsdlDef.getDocument();
      // Debug.check reports a missing document, and the following test keeps the method from
      // dereferencing it.
      Debug.check(document!=null,STRINGS[5]);
      if (document!=null)
      {
        // chemin sans séparateur : résolu par rapport au document WSDL
        if (location.indexOf('/')==-1&&location.indexOf('\\')==-1)
        {
          location=FileUtils.extractPath(document.getPath(),3)+location;
        }
        Element documentElement=parseXmlFile(location).getDocumentElement();
        if (DEFINITIONS_QNAME.equals(DomUtils.getQName(documentElement)))
        {
          readDefinitions(document,documentElement);
          return;
        }
        if (isSchema(documentElement))
        {
          readSchema(document.getDefinitions().getTypes(),documentElement,location);
        }
      }
    }
  }

  /**
   * Finds or creates a binding by name, reusing and marking defined a placeholder made earlier by
   * a port. Its type attribute links it to a port type, creating an undefined placeholder if
   * needed. The port type is linked before the operation children are read, since
   * readOperationDecl matches against binding.getOperations().
   */
  private final void readBindingDecl(WsdlDefinitions wsdlDef, Element singleBinder) throws WsException
  {
    String bindingName=DomUtils.getAttribute(NAME_ATTR,null,singleBinder);
    Binding binding;
    if (bindingName!=null)
    {
      binding=wsdlDef.getDocument().findBinding(bindingName);
      if (null==binding)
      {
        binding=wsdlDef.createBinding(bindingName);
      }
      else
      {
        binding.setUndefined(false);
      }
    }
    else
    {
      binding=wsdlDef.createBinding("");
    }
    QName portTypeQName=DomUtils.getQNameAttribute(singleBinder,TYPE_ATTR,null,null);
    if (portTypeQName!=null)
    {
      Operations portType=wsdlDef.getDocument().findPortType(portTypeQName);
      if (portType==null)
      {
        // portType référencé mais pas encore déclaré
        portType=wsdlDef.createOperations(portTypeQName);
        portType.setUndefined(true);
      }
      binding.setOperations(portType);
    }
    for (Element element=DomUtils.getFirstChild(singleBinder,Element.class);element!=null;element=DomUtils.getNextSibling(element,Element.class))
    {
      QName curName=DomUtils.getQName(element);
      if (OPERATION_QNAME.equals(curName))
      {
        readOperationDecl(binding,element);
        continue;
      }
      if (SOAP12_BINDING_QNAME.equals(curName)||SOAP11_BINDING_QNAME.equals(curName))
      {
        SoapVersion version;
        // The SOAP version follows the namespace of the binding element: SOAP12_NS compared
        // ignoring case gives 1.2, and the only other matched namespace gives 1.1.
        if (curName.getNamespaceURI().equalsIgnoreCase(SOAP12_NS))
        {
          version=SoapVersion.VERSION_12;
        }
        else
        {
          version=SoapVersion.VERSION_11;
        }
        binding.setSoapVersion(version);
        binding.setStyle(DomUtils.getAttribute(STYLE_ATTR,null,element));
      }
    }
  }

  /**
   * Décode une chaîne chiffrée par XOR avec une clé cyclique de 5 valeurs.
   *
   * @param chars
   *          les caractères à décoder
   * @return la chaîne décodée
   */
  private static String decodeString(char[] chars)
  {
    // Each character is replaced in place by its XOR with a key chosen from index modulo 5, so the
    // key at index 5 repeats the one at index 0. Interning the result lets equal constants share
    // one String instance.
    int length=chars.length;
    for (int index=0;length>index;index++)
    {
      char current=chars[index];
      int key;
      switch (index%5)
      {
        case 0:
          key=74;
          break;
        case 1:
          key=15;
          break;
        case 2:
          key=15;
          break;
        case 3:
          key=100;
          break;
        default:
          key=116;
          break;
      }
      chars[index]=(char)(key^current);
    }
    return new String(chars).intern();
  }

  /**
   * Conversion de la chaîne chiffrée en tableau de caractères.
   *
   * @param param
   *          la chaîne chiffrée
   * @return les caractères à décoder
   */
  private static char[] toCharBuffer(String param)
  {
    // The array returned is modified in place by decodeString. A single-character input is first
    // XORed with 't', so its one character is transformed by both steps.
    char[] chars=param.toCharArray();
    if (chars.length==1)
    {
      chars[0]^='t';
    }
    return chars;
  }

  /**
   * Analyse d'un fichier WSDL.
   *
   * @param file
   *          le chemin du fichier
   * @return le document WSDL analysé
   * @throws WsException
   */
  public final WsdlDocument parseFile(String file) throws WsException
  {
    // An incompatible project version reports an error through WDErreurManager before any parsing
    // starts.
    if (!WDProjet.getInstance().isVersionCompatible(AndroidVersion.FROYO.getNumero()))
    {
      WDErreurManager.raiseError(a.a(STRINGS[7],new String[0]));
    }
    WsdlDocument document=new WsdlDocument();
    // loadedDocuments is static and shared by all parser instances, so it is cleared here to keep
    // schemas cached by a previous parse from stopping a new one from loading them.
    loadedDocuments.clear();
    document.setPath(file);
    Document xmlDocument=parseXmlFile(file);
    this.readDefinitions(document,xmlDocument.getDocumentElement());
    // Deferred complex types are completed only now, after the root file and every import have
    // been read, and the queue is then emptied so that the next call on this parser does not run
    // them again.
    if (deferredTasks!=null)
    {
      for (DeferredTask task : deferredTasks)
      {
        task.complete();
      }
      deferredTasks.clear();
    }
    return document;
  }
}

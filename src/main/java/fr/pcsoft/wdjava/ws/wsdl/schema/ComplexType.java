package fr.pcsoft.wdjava.ws.wsdl.schema;

import fr.pcsoft.wdjava.ws.wsdl.DeferredTask;

import java.util.LinkedList;

public class ComplexType extends SchemaType implements ElementContainer, DeferredTask
{
	private LinkedList<SchemaElement> elements = new LinkedList<SchemaElement>();

	private ContentModel contentModel = null;

	// the type it derives from, found once the whole document is read
	private SchemaType baseType = null;

	ComplexType( Schema schema, String name )
	{
		super( schema, name );
	}

	public final ContentModel getContentModel()
	{
		// Created on first call. From then on complete() treats the type as having complex
		// content.
		if( contentModel == null )
		{
			contentModel = new ContentModel();
		}
		return contentModel;
	}

	@Override
	public void addElement( SchemaElement element )
	{
		elements.add( element );
	}

	// Resolves the base of its complex content; an extension comes after the elements of its base,
	// a restriction gives the elements it keeps.
	@Override
	public void complete()
	{
		if( contentModel == null || getSchema() == null )
		{
			return;
		}
		// An extension wins when both an extension and a restriction exist.
		Derivation derivation = contentModel.hasExtension() ? contentModel.getExtension() : ( contentModel.hasRestriction() ? contentModel.getRestriction() : null );
		if( derivation == null || derivation.getBase() == null )
		{
			return;
		}
		// The base may not be found, leaving baseType null.
		baseType = getSchema().getOwner().findMapping( derivation.getBase() );
		LinkedList<SchemaElement> all = new LinkedList<SchemaElement>();
		// Only an extension of a complex base inherits its elements. A restriction keeps just the
		// ones it lists.
		if( contentModel.hasExtension() && baseType instanceof ComplexType )
		{
			// The base's list is taken as it stands now, so a base that itself extends another
			// must complete first.
			all.addAll( ( (ComplexType)baseType ).elements );
		}
		// Order: base elements, then the derivation's, then the type's own.
		all.addAll( derivation.elements );
		all.addAll( elements );
		// Must run once: a second call would add the base and derivation elements again.
		elements = all;
	}
}

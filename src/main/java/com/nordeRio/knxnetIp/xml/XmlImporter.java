/*
 * Fills a tree of Niagara components from an XML stream, using per-component specs that map
 * element attributes onto property slots and nested elements onto child components.
 * loadFromInputStream wraps the stream, creates an XParser and hands both to loadFrom_XParser.
 * loadFrom_XParser walks the elements of one component, writing attributes to properties in spec
 * order, attaching the component to its parent once every property spec is consumed, and recursing
 * for each child element on the same shared parser. Each call keeps its own stack of open tags to
 * check that end tags match in name and depth, and it returns when its root element closes.
 * Failures are added to the helper's problem reports and rethrown wrapped in a Throwable, and
 * cancellation through the helper ends the walk with a false result.
 */
package com.nordeRio.knxnetIp.xml;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;

import java.io.InputStream;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.naming.SlotPath;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDouble;
import javax.baja.sys.BFloat;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Property;
import javax.baja.util.BTypeSpec;
import javax.baja.xml.XElem;
import javax.baja.xml.XParser;


public final class XmlImporter
{
	/**
	 * Wrapped stream of the load in progress: set and cleared only by loadFromInputStream, and
	 * read by loadFrom_XParser to report the percentage read.
	 */
	private XmlInputStream xmlInputStream;


	/**
	 * Passes no explicit spec, so the importee must itself implement IXmlImportableComponentSpec
	 * or the load fails.
	 */
	public boolean loadFromInputStream(IXmlImporterHelper importerHelper, InputStream xmlInputStream,
		long streamSize, IXmlImportableComponent importee) throws Throwable
	{
		return loadFromInputStream(importerHelper, xmlInputStream, streamSize, importee, null);
	}


	public boolean loadFromInputStream(IXmlImporterHelper importerHelper, InputStream xmlInputStream,
		long streamSize, IXmlImportableComponent importee, IXmlImportableComponentSpec importSpec)
		throws Throwable
	{
		// Stays false when the stream is null, in which case nothing is parsed and nothing is
		// thrown.
		boolean loaded = false;

		if (xmlInputStream != null)
		{
			XParser xmlParser = null;

			try
			{
				// Try to open the InputStream for reading.
				this.xmlInputStream = new XmlInputStream(xmlInputStream, streamSize);

				// Create the XML parser
				xmlParser = XParser.make(this.xmlInputStream);
								
				// Load the object from the xml file input stream
				loaded = loadFrom_XParser(importerHelper, xmlParser, null, importee, importSpec);
			}
			catch (Throwable t)
			{
				t.printStackTrace();
				String message = "ERROR: - An Exception occurred in function" +
					" 'loadFrom_XML_File(IXmlImporterHelper, BIFile)' in 'XmlImporter'.\n\r" + t.getMessage();

				if (importerHelper != null)
				{
					// loadFrom_XParser has already added its own reports by this point, so one
					// failure produces several entries. The cause is always rethrown wrapped, so
					// callers see a Throwable rather than the original exception type.
					importerHelper.getImportProblemReports().add(message);
				}

				throw new Throwable(message, t);
			}
			finally
			{
				// Free resources
				if (xmlParser != null)
				{
					// Runs on success and failure alike; nulling the field ends the progress
					// reporting tied to this stream.
					xmlParser.close();
					xmlParser = null;
				}

				if (this.xmlInputStream != null)
				{
					this.xmlInputStream.close();
					this.xmlInputStream = null;
				}
			}
		}

		return loaded;
	}


	/**
	 * Load From an IXmlImportableComponent object tree in XML format.
	 * importParent may be a null reference.
	 */

	private boolean loadFrom_XParser(IXmlImporterHelper importerHelper, XParser xParser,
		BComponent importParent, IXmlImportableComponent importeeComponent,
		IXmlImportableComponentSpec importSpec) throws Throwable
	{
		// True only when the walk ends without cancellation. A missing parser or missing first
		// element gives false with a SEVERE log entry, and errors inside the element walk come out
		// as a wrapped Throwable.
		boolean result = false;

		if (xParser == null)
		{
			String message = "ERROR - Unable to import '" + importeeComponent.asComponent().getTypeDisplayName(null) +
				"' because 'xParser == null'.";
			log.log(Level.SEVERE, message);
		}
		else
		{
			IXmlImportableComponent importee = importeeComponent;
			IXmlImportableComponentSpec importeeSpec = importSpec;

			// An explicit spec wins; otherwise the importee can act as its own spec, as happens
			// for children instantiated directly from their type further below.
			if (importeeSpec == null)
			{
				if (importee instanceof IXmlImportableComponentSpec)
				{
					importeeSpec = ((IXmlImportableComponentSpec)importee);
				}
			}

			if (importeeSpec == null)
			{
				throw new IllegalArgumentException("Cannot load Component '" + importeeComponent +
					"' from XML because it doesn't have any XML attribute to Property Slot imports specs.");
			}

			// Property specs are consumed strictly in array order, a run at a time per element
			// name, so they must be listed in the order their elements appear in the XML.
			XmlPropertyImportSpec[] importSpecs = importeeSpec.getImportSpecs();

			if (log.isLoggable(Level.FINE))
			{
				log.fine("importSpecs.length = " + importSpecs.length);
			}

			XmlChildImportSpec[] childImportSpecs = importeeSpec.getImportChildSpecs();

			if (childImportSpecs == null)
			{
				// With no child specs the child branch below never matches, and nested elements
				// are only balanced, not imported.
				childImportSpecs = new XmlChildImportSpec[0];
			}

			if (log.isLoggable(Level.FINE))
			{
				log.fine("childImportSpecs.length = " + childImportSpecs.length);
			}

			// Stack of start tags seen by this call, with their parser depth; it empties exactly
			// when this call's own root element closes.
			Vector<COpenTag> vOpenTags = new Vector<COpenTag>(1, 1);

			XElem xe = xParser.elem();

			// A fresh parser sits before the root at depth 0 and is advanced once. In a recursive
			// call the parser already stands on the child's start element, which becomes xe.
			if ((xe == null) && (xParser.depth() == 0) && (xParser.type() != XParser.EOF))
			{
				// Not yet positioned on an element, so advance to the first one
				xParser.next();
				xe = xParser.elem();
			}
			
			// importerHelper and the xmlInputStream field are dereferenced from here on, so this
			// method needs a non-null helper and a load started by loadFromInputStream.
			importerHelper.updateProgress(xmlInputStream.getPercentRead());

			if (xe == null)
			{
				String message = "ERROR - Unable to import '" + importeeComponent.asComponent().getTypeDisplayName(null) +
					"' because 'xe == null'.";
				log.log(Level.SEVERE, message);
			}
			else
			{
				XElem xeCurrent = null;
				boolean ok = true;
				// bCancelled keeps the last isCancelled result so the code after the loop can tell
				// a cancel from a normal end.
				boolean bCancelled = importerHelper.isCancelled();

				// Position in the property specs and in the child specs (-1 until the importee has been added)
				int iStart = 0;
				int jStart = -1;

				try
				{
					// Each pass handles the parser's current event and then advances it.
					// Cancellation is polled before every event, including right after a nested
					// child import returns.
					while (!(bCancelled = importerHelper.isCancelled()))
					{
						xeCurrent = xParser.elem();

						if (xParser.type() == XParser.ELEM_START)
						{
							String sTagName = xeCurrent.name();
							// Pushed before any matching, so a skipped element or one used only
							// for its attributes still has its end tag balanced below.
							vOpenTags.add(new COpenTag(sTagName, xParser.depth()));

							// Look thru Property Field Specs to resolve specific case...

							XmlPropertyImportSpec propertySpec = null;

							int i = 0;

							// Scans only the run of specs from iStart whose element name equals
							// this tag. For specs A, A, B and elements <A>, <B>: the first element
							// applies specs 0 and 1 and stops at 2, and the second applies spec 2
							// and leaves i at 3, the array length.
							for (i = iStart; i < importSpecs.length; i++)
							{
								if (log.isLoggable(Level.FINE))
								{
									log.fine("iStart = " + iStart);
									log.fine("i = " + i);
								}

								propertySpec = importSpecs[i];

								String sSpecElementName = propertySpec.getElementName();

								if (log.isLoggable(Level.FINE))
								{
									log.fine("sSpecElementName = " + sSpecElementName);
									log.fine("sTagName = " + sTagName);
								}

								if (sTagName.equals(sSpecElementName))
								{
									if (log.isLoggable(Level.FINE))
									{
										log.fine("propertySpec.getPropertyName() = " + propertySpec.getPropertyName());
										log.fine("propertySpec.getAttributeName() = " + propertySpec.getAttributeName());
									}

									String sPropertyName = propertySpec.getPropertyName();
									String sAttrName = propertySpec.getAttributeName();

									// A spec with an empty property or attribute name still
									// consumes its element but sets nothing.
									if (!sPropertyName.equals("") && !sAttrName.equals(""))
									{
										String sNewVal = propertySpec.getDefaultValue();

										if (log.isLoggable(Level.FINE))
										{
											log.fine("sNewVal = '" + sNewVal + "' (default)");
										}

										// A present attribute overrides the default even when its
										// value is empty. An absent optional attribute keeps the
										// default, and an absent mandatory one aborts the import.
										int attrIdx = xeCurrent.attrIndex(sAttrName);

										if (attrIdx != -1)
										{
											sNewVal = xeCurrent.get(sAttrName);
										}
										else if (!propertySpec.getAttributeIsOptional())
										{
											StringBuilder sErr = new StringBuilder(
												"The mandatory attribute \"" + sAttrName +
												"\" of XML element \"" + sTagName + "\"");

											if (importParent != null)
											{
												Property prop = importParent.getPropertyInParent();

												if (prop != null)
												{
													sErr.append(" (propertyInParent = \"" + prop.getName() + "\")");
												}
											}

											sErr.append(" is missing.");

											throw new Exception(sErr.toString());
										}

										if (log.isLoggable(Level.FINE))
										{
											log.fine("sNewVal = '" + sNewVal + "'");
										}

										// The conversion depends on both the declared XML type and
										// the runtime type of the value currently in the slot.
										BXmlPropertySetTypeEnum propSetType = getPropertySetType(propertySpec);

										switch (propSetType.getOrdinal())
										{
											case BXmlPropertySetTypeEnum.BOOL:
											{
												if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BBoolean)
												{
													// '1' and '0' are read numerically, and anything
													// else counts as true only if it is 'true' in any
													// case. So 'TRUE' and '1' give true, while 'yes' and
													// '' give false.
													if (!sNewVal.equals("0") && !sNewVal.equals("1"))
													{
														importee.asComponent().set(propertySpec.getPropertyName(),
															BBoolean.make(sNewVal.equalsIgnoreCase("true")));
													}
													else
													{
														importee.asComponent().set(propertySpec.getPropertyName(),
															BBoolean.make(sNewVal.equals("1")));
													}
												}
												else
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BString.make(sNewVal));
												}

												break;
											}
											case BXmlPropertySetTypeEnum.INTEGER:
											{
												if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BBoolean)
												{
													// Here a Boolean property is true only for exactly
													// '1', so '2' gives false.
													importee.asComponent().set(propertySpec.getPropertyName(),
														BBoolean.make(sNewVal.equals("1")));
												}
												else if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BFrozenEnum)
												{
													BFrozenEnum frozenEnum = (BFrozenEnum)importee.asComponent().get(propertySpec.getPropertyName());
													// The text is parsed as an integer ordinal and
													// looked up in the enum's range.
													importee.asComponent().set(propertySpec.getPropertyName(),
														frozenEnum.getRange().get(BInteger.make(sNewVal).getInt(), false));
												}
												else if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BInteger)
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BInteger.make(sNewVal));
												}
												else if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BLong)
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BLong.make(sNewVal));
												}
												else
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BString.make(sNewVal));
												}

												break;
											}
											case BXmlPropertySetTypeEnum.STRING:
											{
												// Only 'true' in any case gives true; unlike the
												// other branches, '1' gives false here.
												if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BBoolean)
												{
													importee.asComponent().set(propertySpec.getPropertyName(),
														BBoolean.make(sNewVal.equalsIgnoreCase("true")));
												}
												else if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BDouble)
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BDouble.make(sNewVal));
												}
												else if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BFloat)
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BFloat.make(sNewVal));
												}
												else if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BInteger)
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BInteger.make(sNewVal));
												}
												else if (importee.asComponent().get(propertySpec.getPropertyName()) instanceof BFrozenEnum)
												{
													// sNewVal is taken as the tag of one of the enum's range entries.
													// Empty values leave the property unchanged.

													if (!sNewVal.equals(""))
													{
														// The helper may rewrite the text before it is
														// looked up as a tag in the enum's range.
														sNewVal = importerHelper.preProcessEnumImport(propertySpec, sNewVal);
														BFrozenEnum frozenEnum = (BFrozenEnum)importee.asComponent().get(propertySpec.getPropertyName());
														importee.asComponent().set(propertySpec.getPropertyName(),
															frozenEnum.getRange().get(sNewVal));
													}
												}
												else
												{
													importee.asComponent().set(propertySpec.getPropertyName(), BString.make(sNewVal));
												}

												break;
											}
										} // end switch
									} // end if property and attribute names are set
								} // end if matching element name
								else
								{
									// Stop at the first spec for a different element
									propertySpec = null;
									// Because of this break, an element that does not match the
									// next spec in order leaves iStart unchanged and sets no
									// properties.
									break;
								}

								propertySpec = null;  // Reset propertySpec Object
							} // end for (int i = iStart; i < importSpecs.length; i++)

							iStart = i;  // Resume from here on the next element

							// Once every property spec is consumed, the first such element
							// attaches the importee to its parent, and that element is not matched
							// against child specs. Later start elements skip the spec scan and go
							// to the child branch.
							if (iStart == importSpecs.length)
							{
								if (jStart == -1)
								{
									if (log.isLoggable(Level.FINE))
									{
										log.fine("importee.toDebugString() = " + importee.asComponent().toDebugString());
										log.fine("importeeComponent.toDebugString() = " +
											importeeComponent.asComponent().toDebugString());
										log.fine("importeeSpec.getSlotName(importee.asComponent()) = " +
											importeeSpec.getSlotName(importee.asComponent()));
									}

									// Attaches only in a nested call, only when the importee is
									// detached and only when it passes the spec's filter. An
									// importee failing the filter is still filled with its
									// children but never attached. addChild may return an existing
									// slot value, which then receives the later children.
									if (importParent != null && importee.asComponent().getParent() == null)
									{
										if (importeeSpec.doesImporteeMatchFilter(importParent, importee))
										{
											importee = addChild(importParent, importee, importeeSpec);
										}
									}

									// jStart only ever holds -1 or 0, so every child element is
									// matched against the child specs from the first one.
									jStart = 0;
								}
								else if (childImportSpecs.length > 0)
								{
									int j = 0;
									XElem xeCurrentChild = null;
									sTagName = xeCurrent.name();

									for (j = jStart; j < childImportSpecs.length; j++)
									{
										XmlChildImportSpec childSpec = childImportSpecs[j];
										String sChildSpecElementName = childSpec.getElementName();

										String sSwallowGroupElemNames = childSpec.getSwallowGroupElemNames();

										if (log.isLoggable(Level.FINE))
										{
											log.fine("sTagName = " + sTagName);
											log.fine("xeCurrent.attrSize() = " + xeCurrent.attrSize());
										}

										boolean bSwallow = false;

										// Group names, separated by ':', are wrapper elements to
										// step into so the child element inside becomes current.
										// With 'A:B' and <A><B><C>, tag A advances to B, the next
										// name matches B and advances to C, and each stepped-into
										// tag is pushed so its end tag balances later.
										if (!sSwallowGroupElemNames.equals(""))
										{
											// When the group list is exactly the child's element
											// name, an element with attributes is taken as the
											// child itself, and only one without attributes is
											// stepped into.
											if (!sSwallowGroupElemNames.equals(sChildSpecElementName)
												|| (xeCurrent.attrSize() == 0))
											{
												String[] aSwallowGroupElemNames =
													TextUtil.split(sSwallowGroupElemNames, ':');

												for (String sSwallowGroupElemName : aSwallowGroupElemNames)
												{
													if (!sSwallowGroupElemName.equals("") &&
														sTagName.equals(sSwallowGroupElemName))
													{
														if (xParser.next() == XParser.EOF)
														{
															throw new BajaRuntimeException(
																"Unexpected 'EndOfFile' in the middle of importing '" +
																childSpec.getChildClassName() +
																"' child elements of '?'.");
														}

														if (xParser.type() != XParser.ELEM_START)
														{
															// A group that closes at once holds no child. It is
															// flagged and the parser is left on its end tag, so
															// the end-tag handling below pops it.
															if ((xParser.type() == XParser.ELEM_END) &&
																(xParser.elem().name().equals(sTagName)))
															{
																// The group element was empty; its 'ElementEnd' [0x02]
																// is handled further below.
																bSwallow = true;
																break;  // break out of for loop
															}

															throw new Exception("Expected 'ElementStart' [0x01], found instead '[0x0" +
																xParser.type() + "]' in the middle of importing '" +
																childSpec.getChildClassName() + "' child elements of '" +
																sTagName + "'.");
														}

														xeCurrent = xParser.elem();
														sTagName = xeCurrent.name();
														vOpenTags.add(new COpenTag(sTagName, xParser.depth()));
													}
												}
											} // end if (element may be swallowed)
										} // end if (swallow group elem names aren't empty string)

										if (bSwallow)
										{
											break;
										}

										if (sTagName.equals(sChildSpecElementName))
										{
											xeCurrentChild = xParser.elem();

											// Only an element other than this call's own root
											// element xe starts a nested import.
											if (xeCurrentChild != xe)
											{
												if (xParser.type() == XParser.ELEM_START)
												{
													if (log.isLoggable(Level.FINE))
													{
														log.fine("xeCurrentChild.name() = " + xeCurrentChild.name());
													}

													// Deserialize the child from the XML stream
													BTypeSpec oTS = null;
													// A class name without ':' is resolved in the
													// knxnetIp module; one with ':' is taken as a full
													// module:type spec.
													if (childSpec.getChildClassName().indexOf(':') == -1)
													{
														oTS = BTypeSpec.make("knxnetIp", childSpec.getChildClassName());
													}
													else
													{
														oTS = BTypeSpec.make(childSpec.getChildClassName());
													}

													BObject oTSInstance = oTS.getInstance();

													IXmlImportableComponentSpec childImportSpec = null;
													IXmlImportableComponent oChild = null;

													// A spec object supplies a fresh component through
													// newInstance. Otherwise the created instance is
													// imported directly and, with a null spec, must
													// implement IXmlImportableComponentSpec itself.
													if (oTSInstance instanceof IXmlImportableComponentSpec)
													{
														childImportSpec = ((IXmlImportableComponentSpec)oTSInstance);
														oChild = childImportSpec.newInstance();
													}
													else
													{
														// Otherwise the instance itself is the importable component
														oChild = ((IXmlImportableComponent)oTSInstance);
													}

													try
													{
														// The nested call shares the parser, balances the
														// child's start tag on its own stack and returns
														// with the parser on the child's end element. Its
														// boolean result is ignored, since a cancel is
														// caught by this loop's own check. Its failures
														// arrive as a wrapped Throwable, which this catch
														// for Exception does not intercept.
														loadFrom_XParser(importerHelper, xParser,
															importee.asComponent(), oChild, childImportSpec);
													}
													catch (Exception ex)
													{
														ex.printStackTrace();
														throw ex;
													}

													xeCurrent = xParser.elem(); // Element where the child import stopped
													sTagName = xeCurrent.name();

													if (log.isLoggable(Level.FINE))
													{
														log.fine("xParser.type() = " + xParser.type());
														log.fine("After Children - sTagName = " + sTagName);
														log.fine("vOpenTags.size() = " + vOpenTags.size());
													}
												}
											}

											// Stops at the first matching spec whether or not a
											// nested import ran.
											break; // break out of for loop
										}
									}
								}
							}
						} // end if (xParser.type() == XParser.ELEM_START)

						// Also reached right after a nested import, where the child's end tag pops
						// the copy of that tag this call pushed when the child started.
						if (xParser.type() == XParser.ELEM_END)
						{
							xeCurrent = xParser.elem();
							String sTagName = xeCurrent.name();

							if (log.isLoggable(Level.FINE))
							{
								log.fine("ELEM_END - sTagName = " + sTagName);
								log.fine("vOpenTags.size() = " + vOpenTags.size());
							}

							if (vOpenTags.isEmpty())
							{
								throw new Exception("Malformed XML, excess closing element tag '" + sTagName +
									"' found at line " + xParser.line() + " column " + xParser.column() + ".");
							}

							COpenTag oOpenTag = vOpenTags.lastElement();

							// Both name and depth must match the most recent open tag.
							if (!(sTagName.equals(oOpenTag.tagName) && (xParser.depth() == oOpenTag.tagDepth)))
							{
								throw new Exception("Malformed XML, closing element tag '" + sTagName +
									"' doesn't match expected element tag '" + vOpenTags.lastElement().tagName +
									"' at line " + xParser.line() + " column " + xParser.column() + ".");
							}

							vOpenTags.removeElementAt(vOpenTags.size() - 1);

							// An empty stack means this call's root element has closed. The parser
							// is left on that end tag, which is what the caller reads right after
							// a nested import.
							if (vOpenTags.isEmpty())
							{
								break; //  Finished with this XML stream...
							}
						}

						if ((iStart > importSpecs.length) || (jStart > childImportSpecs.length))
						{
							break;
						}

						if (xParser.next() == XParser.EOF)
						{
							// An EOF reached before the stack empties leads to the
							// missing-closing-tag check below.
							break;
						}

					} //end while

					// Skipped when cancelled, because a cancelled walk normally stops with tags
					// still open.
					if (!bCancelled && !vOpenTags.isEmpty())
					{
						throw new Exception("Malformed XML, missing a closing element tag '" +
							vOpenTags.lastElement().tagName + "' at line " + xParser.line() + " column " +
							xParser.column() + ".");
					}
				}
				catch (Throwable t)
				{
					ok = false;
					t.printStackTrace();

					// Handle ETS import error and throw the exception
					String message = "A ('Throwable') Problem has occurred while importing an ETS project file."
						+ "\n\rIn XmlImporter::loadFrom_XParser() "
						+ "\n\rt.toString() = '" + t + "'"
						+ "\n\rt.getMessage() = '" + t.getMessage() + "'";
					
					// Each recursion level a failure passes through adds its own report and wraps
					// again, and loadFromInputStream adds one more. So a failure inside one nested
					// child import yields three reports.
					importerHelper.getImportProblemReports().add(message);


					// Rethrow so that loading is aborted
					throw new Throwable(message, t);
				}
				finally
				{
					// Cleanup Code (if any)...

					if (xeCurrent != null)
					{
						xeCurrent = null;
					}
				}

				if (bCancelled)
				{
					if (log.isLoggable(Level.FINE))
					{
						log.fine("The import was cancelled.");
					}

					// Cancellation overrides ok, so the result is false even though nothing
					// failed.
					ok = false;
				}
				else
				{
					if (log.isLoggable(Level.FINE))
					{
						log.fine("OK - Able to import '" + importeeComponent.asComponent().
							getTypeDisplayName(null) + "' because xParser & xElem are not null.");
					}
				}

				result = ok;
			}
		}

		return result;
	}
		

	//
	//	Maps the attribute type of a spec to the way its value is set on the property.
	//

	private static BXmlPropertySetTypeEnum getPropertySetType(XmlPropertyImportSpec propImportSpec)
	{
		// The DEFAULT initial value is never returned, since every case, including default,
		// assigns another value.
		BXmlPropertySetTypeEnum propSetType = BXmlPropertySetTypeEnum.DEFAULT;

		int attributeType = propImportSpec.getAttributeType().getOrdinal();

		switch(attributeType)
		{
			case BEtsAttributeTypeEnum.XS_BOOLEAN:
			{
				propSetType = BXmlPropertySetTypeEnum.bool;
				break;
			}
			case BEtsAttributeTypeEnum.XS_INT:
			{
				propSetType = BXmlPropertySetTypeEnum.integer;
				break;
			}
			case BEtsAttributeTypeEnum.XS_STRING:
			{
				propSetType = BXmlPropertySetTypeEnum.string;
				break;
			}
			default:
			{
				// Anything else is treated as a string
				propSetType = BXmlPropertySetTypeEnum.string;
			}
		}

		return propSetType;
	}


	/**
	 * Attaches importChild under the slot name from its spec and returns the component that ends
	 * up in the slot. That is not importChild when a slot of that name already exists.
	 */
	public static IXmlImportableComponent addChild(BComponent importParent, IXmlImportableComponent importChild,
		IXmlImportableComponentSpec importChildSpec)
	{
		if (log.isLoggable(Level.FINE))
		{
			log.fine("importParent.toDebugString() = " + importParent.toDebugString());
			log.fine("importChild.toDebugString() = " + importChild.asComponent().toDebugString());
		}

		String slotName = SlotPath.escape(importChildSpec.getSlotName(importChild.asComponent()));

		if (slotName.equals(""))
		{
			// An empty spec name falls back to the escaped type display name followed by '?', a
			// name that BComponent.add turns into a unique slot name.
			slotName = SlotPath.escape(importChild.asComponent().getTypeDisplayName(null)) + '?';
		}

		IXmlImportableComponent returnChild = null;
		// An existing slot of the same name is merged, not duplicated: importChild's values are
		// copied onto the existing component, which must be a BComplex. That component is returned
		// so later imports fill it instead of the discarded new one.
		Property existingProperty = importParent.getProperty(slotName);

		if (existingProperty == null)
		{
			importParent.add(slotName, importChild.asComponent());
			returnChild = importChild;
		}
		else
		{
			BValue val = importParent.get(existingProperty);
			((BComplex)val).copyFrom(importChild.asComponent());
			returnChild = (IXmlImportableComponent)importParent.get(slotName);
		}

		return returnChild;
	}


	/**
	 * Name and parser depth of a start tag; end tags are checked against both.
	 */
	private class COpenTag
	{
		public COpenTag(String sTagName, int iDepth)
		{
			tagName = sTagName;
			tagDepth = iDepth;
		}

		public String tagName = "";
		public int tagDepth = -1;
	}


	/**
	 * Shared by all instances; FINE logging traces the spec matching step by step.
	 */
	private static final Logger log = Logger.getLogger("knxnetIp.xmlImporter");
}

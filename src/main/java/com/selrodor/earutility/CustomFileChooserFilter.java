/*
 * Decides which entries a Swing file chooser lists: folders always pass so the user can browse,
 * and files pass when their name ends with the extension given to the constructor or, when that
 * extension is "*", with .ear, .war, .jar or .zip. The description string is what the chooser
 * shows for this filter.
 */
package com.selrodor.earutility;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class CustomFileChooserFilter extends FileFilter
                      {
                        String strExtention=null;
						String strDisplayValue=null;
						
						
						public CustomFileChooserFilter(String strDesc,String strExt)
						{
							this.strExtention=strExt;
							this.strDisplayValue=strDesc;
						}

                        public boolean accept(File file)
                        {
                         String filename = file.getName();

                         if(file.isDirectory())
                           return true;
  						 
						 // The match is a case-sensitive suffix test, so with ".ear" a file named
						 // APP.EAR is not listed.
						 if(filename.endsWith(strExtention))
                         {
  							return true;
                         }
  						 
  						 if(strExtention.equals("*"))
   						 {
  							 if(filename.endsWith(".ear"))
		   						return true;
		   						
							 if(filename.endsWith(".war"))
		   						return true;  							  							   							
							 
							 if(filename.endsWith(".jar"))
		   						return true;
								
							 if(filename.endsWith(".zip"))
		   						return true;								 								
  						 }
  						 
  						 return false;
                         
                        }

                        public String getDescription()
                          {
                            return strDisplayValue;
                          }

                     }

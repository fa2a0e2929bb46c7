/* Stand-in for the Niagara framework (javax.baja.ui.CommandArtifact): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

public interface CommandArtifact {}

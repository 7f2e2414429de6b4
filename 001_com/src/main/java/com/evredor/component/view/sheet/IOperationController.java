/*
 * Receives the operation item the user tapped in the bottom sheet.
 */
package com.evredor.component.view.sheet;

public interface IOperationController {

    void operate(OperationItem item);

}

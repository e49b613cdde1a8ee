package app.drawing;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTGroupShapeImpl;

/**
 * x pairs a child kind with an operation: 0-1 connector, 2-3 graphic frame, 4-5 picture, 6-7
 * shape, 8 and above group shape. Even codes read the child at index a; odd codes insert one
 * there.
 */
final public class GroupShapeChildGetter implements Function
{
   public final int x;
   public final CTGroupShapeImpl group;

   public GroupShapeChildGetter(CTGroupShapeImpl ctGroupShapeImpl, int i)
   {
      this.x = i;
      this.group = ctGroupShapeImpl;
   }

   @Override
   public final Object apply(Object a)
   {
      switch (x) {
         case 0:
            return group.getCxnSpArray((int) a);
         case 1:
            return group.insertNewCxnSp((int) a);
         case 2:
            return group.getGraphicFrameArray((int) a);
         case 3:
            return group.insertNewGraphicFrame((int) a);
         case 4:
            return group.getPicArray((int) a);
         case 5:
            return group.insertNewPic((int) a);
         case 6:
            return group.getSpArray((int) a);
         case 7:
            return group.insertNewSp((int) a);
         case 8:
            return group.getGrpSpArray((int) a);
         default:
            return group.insertNewGrpSp((int) a);
      }   
   }
}

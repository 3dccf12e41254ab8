/*
 * Reads and writes the gourmet, gourmetPedido, gourmetdet and melvirix tables over JDBC for order
 * entry, item cancellation, transfers and billing states. An id of 0 on a Gourmet_2 marks one not
 * yet stored: inseriGourmet and the transfer methods set its melvirix to ABERTO and insert it,
 * while a stored one has the new amounts added to its totals instead. Cancel and transfer methods
 * keep gourmet totals in step with item rows by adding and subtracting the same amounts.
 * inseriGourmet, paraCaixa, preConta and paraAtendimento commit or roll back as one transaction;
 * the other writers open none. Readers map rows into Gourmet_2 and GourmetDet objects.
 */
package Gourmet;

import MelviRix.MelviRix_2;

import Conecxao.GenericDAO;

import Usuario.UsuarioDao;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Every statement is prepared on getConnection(), inherited from GenericDAO. The transactional
 * methods switch off auto-commit on the Connection they fetch first and later call commit or
 * rollback on it, while each helper calls getConnection() again for its own statements.
 */
public class GourmetDao extends GenericDAO {

    /**
     * Loads Usuario objects for getGourmet and for the item lists that attach the ex user; one
     * instance is built per GourmetDao.
     */
    private UsuarioDao usuarioDao;

    public GourmetDao() {
        usuarioDao = new UsuarioDao();
    }

    /**
     * Records one order: the gourmet, one pedido and its items. The steps must run in this order,
     * because abreMelviRix, gourmetAtualizaTotais and the last-order update all test getId()
     * before insertGourmet assigns it. For a new gourmet (id 0) the melvirix becomes ABERTO and
     * the insert itself carries the order's totals; for a stored one the order's subtotal and
     * total are added to the row. If insertGourmet ran first, a new gourmet with total 50 would
     * get a nonzero id and then have 50 added again, ending at 100.
     */
    public void inseriGourmet(Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> gourmetDet) throws Exception {

        Connection com = this.getConnection();

        try {

            // With auto-commit off, every insert and update below stays pending until commit, so
            // all of them can be undone together.
            com.setAutoCommit(false);        //ATIVADO TRANSACTION

            // seta a melvirix para ABERTO
            abreMelviRix(gourmet);

            // atualiza o gourmet com o valor total do novo item
            gourmetAtualizaTotais(gourmet);

            // atualiza a data do ultimo pedido
            gourmetAtualizaDataHoraUltimoPedido(gourmet);

            // insere o gourmet
            insertGourmet(gourmet);

            // insere o pedido
            insertGourmetPedido(gourmetPedido);

            // insere os itens
            insertGourmetDet(gourmet, gourmetPedido, gourmetDet);

            // Reached only when all six steps finished; the items depend on both generated ids, so
            // they are inserted after the gourmet and pedido inserts.
            com.commit();
        } catch (Exception ex) {

            ex.printStackTrace();
            // A failure in any step, including SQL errors thrown by the helpers, lands here, and
            // rollback discards all pending writes of this order.
            com.rollback();         //ROLLBACK ATIVADO

            // The caller receives a new Exception whose message is the fixed rollback prefix
            // followed by the original message.
            throw new Exception("ROLLBACK ATIVADO, ESTA TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());

        } finally {

            // Runs on success and failure alike and returns the connection to auto-commit, so
            // later non-transactional calls commit per statement again.
            com.setAutoCommit(true);         //TRANSACTION FINALIZADA
        }
    }

    /**
     * Inserts only when getId() is 0; a stored gourmet is left untouched. All fourteen columns are
     * taken from the object, including totals, status and both timestamps.
     */
    private void insertGourmet(Gourmet_2 gourmet) throws Exception {
        if (gourmet.getId() == 0) {

            PreparedStatement stmt = getConnection().prepareStatement("insert into gourmet "
                    + "(id_empresa,id_melvirix,id_usuario,apelido,datahora_abertura,datahora_fechamento,datahora_ultimopedido,num_pessoas,total,total_gorjeta,total_cover,subtotal,status,obs) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

            stmt.setInt(1, gourmet.getId_empresa());
            stmt.setInt(2, gourmet.getId_melviRix());
            stmt.setInt(3, gourmet.getId_usuario());
            stmt.setString(4, gourmet.getApelido());
            stmt.setString(5, gourmet.getDatahora_abertura());
            stmt.setString(6, gourmet.getDatahora_fechamento());
            stmt.setString(7, gourmet.getDatahora_ultimopedido());
            stmt.setDouble(8, gourmet.getNum_pessoas());
            stmt.setDouble(9, gourmet.getTotal());
            stmt.setDouble(10, gourmet.getTotal_gorjeta());
            stmt.setDouble(11, gourmet.getTotal_cover());
            stmt.setDouble(12, gourmet.getSubtotal());
            stmt.setString(13, gourmet.getStatus());
            stmt.setString(14, gourmet.getObs());

            stmt.execute();
            stmt.close();
            // The id comes from Funcoes.getUltimoId() and is written back onto the object, which
            // is how insertGourmetDet and the transfer credit steps learn the new row's id.
            gourmet.setId(Funcoes.getUltimoId());

        }
    }

    /**
     * Always inserts a new pedido row with its user, timestamp and note.
     */
    private void insertGourmetPedido(GourmetPedido gourmetPedido) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("insert into gourmetPedido "
                + "(id_usuario,data_hora,obs) "
                + "values ( ?, ?, ?);");

        stmt.setInt(1, gourmetPedido.getId_usuario());
        stmt.setString(2, gourmetPedido.getData_hora());
        stmt.setString(3, gourmetPedido.getObs());

        stmt.execute();
        stmt.close();
        // The generated id is copied back onto gourmetPedido so every item of the order can point
        // at it.
        gourmetPedido.setId(Funcoes.getUltimoId());
    }

    /**
     * Items of a new order: every row gets the same gourmet id and the id of the pedido just
     * inserted, whatever id_gourmet or id_gourmetpedido the items already hold. One statement is
     * prepared and executed per item, and an empty list inserts nothing.
     */
    private void insertGourmetDet(Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> list) throws Exception {

        for (GourmetDet gourmetDet : list) {

            PreparedStatement stmt = getConnection().prepareStatement("insert into gourmetdet "
                    + "(id_gourmet,id_gourmetpedido,id_produto,id_usuarioex,data_horaex,item,preco,quantidade,total,valor_desconto,valor_gorjeta,subtotal,impresso,status,obs,obsex) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

            stmt.setInt(1, gourmet.getId());
            stmt.setInt(2, gourmetPedido.getId());
            stmt.setInt(3, gourmetDet.getId_produto());
            stmt.setInt(4, gourmetDet.getId_usuarioex());
            stmt.setString(5, gourmetDet.getData_horaex());
            stmt.setString(6, gourmetDet.getItem());
            stmt.setDouble(7, gourmetDet.getPreco());
            stmt.setDouble(8, gourmetDet.getQuantidade());
            stmt.setDouble(9, gourmetDet.getTotal());
            stmt.setDouble(10, gourmetDet.getValor_desconto());
            stmt.setDouble(11, gourmetDet.getValor_gorjeta());
            stmt.setDouble(12, gourmetDet.getSubtotal());

            stmt.setString(13, gourmetDet.getImpresso());
            stmt.setString(14, gourmetDet.getStatus());
            stmt.setString(15, gourmetDet.getObs());
            stmt.setString(16, gourmetDet.getObsex());

            stmt.execute();
            stmt.close();

        }

    }

    /**
     * Variant used by transferir: items are re-inserted under the destination gourmet's id but
     * keep their own id_gourmetpedido, so each moved item stays linked to the order it was placed
     * in.
     */
    private void insertGourmetDet(Gourmet_2 gourmet, ArrayList<GourmetDet> list) throws Exception {

        for (GourmetDet gourmetDet : list) {

            PreparedStatement stmt = getConnection().prepareStatement("insert into gourmetdet "
                    + "(id_gourmet,id_gourmetpedido,id_produto,id_usuarioex,data_horaex,item,preco,quantidade,total,valor_desconto,valor_gorjeta,subtotal,impresso,status,obs,obsex) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

            stmt.setInt(1, gourmet.getId());
            stmt.setInt(2, gourmetDet.getId_gourmetpedido());
            stmt.setInt(3, gourmetDet.getId_produto());
            stmt.setInt(4, gourmetDet.getId_usuarioex());
            stmt.setString(5, gourmetDet.getData_horaex());
            stmt.setString(6, gourmetDet.getItem());
            stmt.setDouble(7, gourmetDet.getPreco());
            stmt.setDouble(8, gourmetDet.getQuantidade());
            stmt.setDouble(9, gourmetDet.getTotal());
            stmt.setDouble(10, gourmetDet.getValor_desconto());
            stmt.setDouble(11, gourmetDet.getValor_gorjeta());
            stmt.setDouble(12, gourmetDet.getSubtotal());
            stmt.setString(13, gourmetDet.getImpresso());
            stmt.setString(14, gourmetDet.getStatus());
            stmt.setString(15, gourmetDet.getObs());
            stmt.setString(16, gourmetDet.getObsex());

            stmt.execute();
            stmt.close();

        }

    }

    /**
     * Single-item insert used by cancelarItem and transferirItem to add a row split off from an
     * existing one.
     */
    private void insertGourmetDet(Gourmet_2 gourmet, GourmetDet gourmetDet) throws Exception {

        // Written onto the object first, so later steps that read getId_gourmet() from the same
        // object (the total adjustments) aim at this gourmet. The object's own id is not changed,
        // so updates by getId() still hit the original row.
        gourmetDet.setId_gourmet(gourmet.getId());

        PreparedStatement stmt = getConnection().prepareStatement("insert into gourmetdet "
                + "(id_gourmet,id_gourmetpedido,id_produto,id_usuarioex,data_horaex,item,preco,quantidade,total,valor_desconto,valor_gorjeta,subtotal,impresso,status,obs,obsex) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");

        stmt.setInt(1, gourmetDet.getId_gourmet());
        stmt.setInt(2, gourmetDet.getId_gourmetpedido());
        stmt.setInt(3, gourmetDet.getId_produto());
        stmt.setInt(4, gourmetDet.getId_usuarioex());
        stmt.setString(5, gourmetDet.getData_horaex());
        stmt.setString(6, gourmetDet.getItem());
        stmt.setDouble(7, gourmetDet.getPreco());
        stmt.setDouble(8, gourmetDet.getQuantidade());
        stmt.setDouble(9, gourmetDet.getTotal());
        stmt.setDouble(10, gourmetDet.getValor_desconto());
        stmt.setDouble(11, gourmetDet.getValor_gorjeta());
        stmt.setDouble(12, gourmetDet.getSubtotal());
        stmt.setString(13, gourmetDet.getImpresso());
        stmt.setString(14, gourmetDet.getStatus());
        stmt.setString(15, gourmetDet.getObs());
        stmt.setString(16, gourmetDet.getObsex());

        stmt.execute();
        stmt.close();

    }

    /**
     * Adds the object's subtotal and total, which are the amounts of the incoming order, to the
     * stored columns. For example, a stored total of 80 plus an order of 20 gives 100. It is
     * skipped for id 0, whose insert already holds the amounts.
     */
    private void gourmetAtualizaTotais(Gourmet_2 gourmet) throws Exception {

        if (gourmet.getId() != 0) {

            PreparedStatement stmt = getConnection().prepareStatement("update gourmet set subtotal = (subtotal + ?),total = (total + ?) where id = ?;");

            stmt.setDouble(1, gourmet.getSubtotal());
            stmt.setDouble(2, gourmet.getTotal());
            stmt.setInt(3, gourmet.getId());

            stmt.executeUpdate();
            stmt.close();
        }

    }

    /**
     * Overwrites a stored gourmet's last-order timestamp with the object's value; for a new
     * gourmet the insert writes it instead.
     */
    private void gourmetAtualizaDataHoraUltimoPedido(Gourmet_2 gourmet) throws Exception {

        if (gourmet.getId() != 0) {

            PreparedStatement stmt = getConnection().prepareStatement("update gourmet set datahora_ultimopedido = ? where id = ?;");

            stmt.setString(1, gourmet.getDatahora_ultimopedido());
            stmt.setInt(2, gourmet.getId());

            stmt.executeUpdate();
            stmt.close();
        }

    }

    /**
     * Cancels an item whole or in part. When the original quantity equals the object's quantity,
     * the gourmet totals drop by the item's total and subtotal, and the row takes the object's ex
     * user, ex time and status. Otherwise the cancelled part is split off. For example, a row of
     * quantity 3 and total 30, with quantity 1 and total 10 on the object, gets a new row of 1/10
     * carrying the object's status. The original row falls to 2/20 and the gourmet total falls by
     * 10.
     */
    public void cancelarItem(Gourmet_2 gourmetOrigem, GourmetDet gourmetDetOrigem) throws Exception {

        // Equal quantities mean nothing of the row remains, so the existing row is marked instead
        // of being split.
        if (gourmetDetOrigem.getQuantidade_original() == gourmetDetOrigem.getQuantidade()) {
            cancelarItemGourmetAtualizaTotais(gourmetDetOrigem);
            cancelarItemGourmetDetAtualizaStatusCancelamento(gourmetDetOrigem);
        } else {
            // Must come before the gourmet-total update, which reads the id_gourmet that this
            // insert writes onto the object.
            insertGourmetDet(gourmetOrigem, gourmetDetOrigem);
            cancelarItemGourmetDetAtualizaTotais(gourmetDetOrigem);
            cancelarItemGourmetAtualizaTotais(gourmetDetOrigem);
        }

    }

    /**
     * Subtracts the item's total and subtotal from the gourmet named by the item's id_gourmet.
     */
    public void cancelarItemGourmetAtualizaTotais(GourmetDet gourmetDet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update gourmet set total = (total - ?), subtotal = (subtotal - ?) where id = ?;");
        stmt.setDouble(1, gourmetDet.getTotal());
        stmt.setDouble(2, gourmetDet.getSubtotal());
        stmt.setInt(3, gourmetDet.getId_gourmet());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Subtracts the object's quantity, total and subtotal from the stored row with the object's id
     * and leaves the remainder; for example, 3/30 minus 1/10 leaves 2/20.
     */
    public void cancelarItemGourmetDetAtualizaTotais(GourmetDet gourmetDet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update gourmetdet set quantidade = (quantidade - ?),total = (total - ?), subtotal = (subtotal - ?) where id = ?;");
        stmt.setDouble(1, gourmetDet.getQuantidade());
        stmt.setDouble(2, gourmetDet.getTotal());
        stmt.setDouble(3, gourmetDet.getSubtotal());
        stmt.setInt(4, gourmetDet.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Marks a whole row with the ex user, ex time and status the caller set on the object; the
     * row's amounts are left as they were.
     */
    public void cancelarItemGourmetDetAtualizaStatusCancelamento(GourmetDet gourmetDet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE gourmetdet SET id_usuarioex = ?, data_horaex = ?, status = ? where id = ?;");
        stmt.setInt(1, gourmetDet.getId_usuarioex());
        stmt.setString(2, gourmetDet.getData_horaex());
        stmt.setString(3, gourmetDet.getStatus());
        stmt.setInt(4, gourmetDet.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Closes a gourmet as CANCELADO, using the database's now() as the closing time, then sets its
     * melvirix to LIVRE. The two updates commit separately unless the caller has turned
     * auto-commit off.
     */
    public void cancelarGourmet(Gourmet_2 gourmet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("UPDATE gourmet set status = 'CANCELADO', datahora_fechamento = now() where id = '" + gourmet.getId() + "';");
        stmt.executeUpdate();

        stmt = getConnection().prepareStatement("UPDATE melvirix c SET c.status = 'LIVRE' where id = " + gourmet.getId_melviRix() + " ;");
        stmt.executeUpdate();
    }

    /**
     * Moves a whole gourmet. The origin object's subtotal and total are added to the destination
     * row, so a destination inserted with total 0 ends at the origin's 120. The destination items
     * are then inserted under the destination id and the origin melvirix is freed. Finally the
     * origin gourmet and its listed items take the status values the caller set on the objects. No
     * transaction is opened here.
     */
    public void transferir(Gourmet_2 gourmetOrigem, Gourmet_2 gourmetDestino, ArrayList<GourmetDet> listaGourmetDetOrigem, ArrayList<GourmetDet> listaGourmetDetDestino) throws Exception {

        // abreMelviRix tests getId() == 0, so it must run before insertGourmet gives a new
        // destination its id, which the credit and item inserts below need.
        abreMelviRix(gourmetDestino);

        if (gourmetDestino.getId() == 0) {
            insertGourmet(gourmetDestino);
        }

        transferirGourmetAtualizaTotais(gourmetOrigem, gourmetDestino);

        insertGourmetDet(gourmetDestino, listaGourmetDetDestino);

        livreMelviRix(gourmetOrigem);

        transferirGourmetAtualizaStatusTransferida(gourmetOrigem);

        transferirGourmetDetAtualizaStatus(listaGourmetDetOrigem);

    }

    /**
     * Moves one item. When the origin's original quantity equals the destination item's quantity,
     * the whole row moves: the destination item is inserted, the origin row takes the object's
     * status, and the totals shift. Otherwise the row is split. For example, moving 1 (total 10)
     * of a row with 4/40 inserts a 1/10 row into each gourmet from the two objects and cuts the
     * original row to 3/30. It then takes 10 off the origin gourmet and adds 10 to the
     * destination.
     */
    public void transferirItem(Gourmet_2 gourmetOrigem, Gourmet_2 gourmetDestino, GourmetDet gourmetDetOrigem, GourmetDet gourmetDetDestino) throws Exception {

        abreMelviRix(gourmetDestino);

        if (gourmetDestino.getId() == 0) {
            insertGourmet(gourmetDestino);
        }

        // The origin's original quantity is compared with the destination object's quantity, which
        // is the amount being moved.
        if (gourmetDetOrigem.getQuantidade_original() == gourmetDetDestino.getQuantidade()) {
            // The insert first writes the destination id into gourmetDetDestino's id_gourmet,
            // which transferirGourmetAtualizaTotais then uses to find the gourmet to credit.
            insertGourmetDet(gourmetDestino, gourmetDetDestino);
            transferirGourmetDetAtualizaStatus(gourmetDetOrigem);
            transferirGourmetAtualizaTotais(gourmetDetOrigem, gourmetDetDestino);
        } else {
            insertGourmetDet(gourmetOrigem, gourmetDetOrigem);
            insertGourmetDet(gourmetDestino, gourmetDetDestino);
            transferirGourmetDetAtualizaTotais(gourmetDetOrigem);
            transferirGourmetAtualizaTotais(gourmetDetOrigem, gourmetDetDestino);
        }

    }

    /**
     * Debits the gourmet named by the origin item's id_gourmet by that item's subtotal and total.
     * It then credits the gourmet named by the destination item's id_gourmet with the destination
     * item's amounts. When the two objects carry equal amounts, the sum over both gourmets is
     * unchanged.
     */
    public void transferirGourmetAtualizaTotais(GourmetDet gourmetDetOrigem, GourmetDet gourmetDetDestino) throws Exception {

        PreparedStatement stmt = null;

        stmt = getConnection().prepareStatement("update gourmet set subtotal = (subtotal - ?),total = (total - ?) where id = ?;");
        stmt.setDouble(1, gourmetDetOrigem.getSubtotal());
        stmt.setDouble(2, gourmetDetOrigem.getTotal());
        stmt.setInt(3, gourmetDetOrigem.getId_gourmet());
        stmt.executeUpdate();
        stmt.close();
        stmt = null;

        stmt = getConnection().prepareStatement("update gourmet set subtotal = (subtotal + ?),total = (total + ?) where id = ?;");
        stmt.setDouble(1, gourmetDetDestino.getSubtotal());
        stmt.setDouble(2, gourmetDetDestino.getTotal());
        stmt.setInt(3, gourmetDetDestino.getId_gourmet());
        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Credits the destination id with the origin object's subtotal and total; the origin row's
     * stored totals are not changed by this method.
     */
    public void transferirGourmetAtualizaTotais(Gourmet_2 gourmetOrigem, Gourmet_2 gourmetDestino) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("update gourmet set subtotal = (subtotal + ?),total = (total + ?) where id = ?;");
        stmt.setDouble(1, gourmetOrigem.getSubtotal());
        stmt.setDouble(2, gourmetOrigem.getTotal());
        stmt.setInt(3, gourmetDestino.getId());
        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Status and closing time come from the object rather than fixed values, so the caller sets
     * them before calling transferir.
     */
    public void transferirGourmetAtualizaStatusTransferida(Gourmet_2 gourmet) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update gourmet set status = ?, datahora_fechamento = ? where id = ?;");
        stmt.setString(1, gourmet.getStatus());
        stmt.setString(2, gourmet.getDatahora_fechamento());
        stmt.setInt(3, gourmet.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Same arithmetic as cancelarItemGourmetDetAtualizaTotais: subtracts the moved quantity, total
     * and subtotal from the original row, found by its id.
     */
    public void transferirGourmetDetAtualizaTotais(GourmetDet gourmetDetOrigem) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update gourmetdet set quantidade = (quantidade - ?),total = (total - ?), subtotal = (subtotal - ?) where id = ?;");
        stmt.setDouble(1, gourmetDetOrigem.getQuantidade());
        stmt.setDouble(2, gourmetDetOrigem.getTotal());
        stmt.setDouble(3, gourmetDetOrigem.getSubtotal());
        stmt.setInt(4, gourmetDetOrigem.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Runs one update per origin item, copying each object's status to its row. Rows not in the
     * list keep their status, and an empty list changes nothing.
     */
    public void transferirGourmetDetAtualizaStatus(ArrayList<GourmetDet> listaGourmetDetOrigem) throws Exception {

        for (GourmetDet gourmetDet : listaGourmetDetOrigem) {

            PreparedStatement stmt = getConnection().prepareStatement("update gourmetdet set status = ? where id = ?;");

            stmt.setString(1, gourmetDet.getStatus());
            stmt.setInt(2, gourmetDet.getId());

            stmt.executeUpdate();
            stmt.close();

        }

    }

    /**
     * Single-row form, used by transferirItem when the whole row moves.
     */
    public void transferirGourmetDetAtualizaStatus(GourmetDet gourmetDet) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("update gourmetdet set status = ? where id = ?;");

        stmt.setString(1, gourmetDet.getStatus());
        stmt.setInt(2, gourmetDet.getId());

        stmt.executeUpdate();
        stmt.close();

    }

    public void updateimprimir(String impresso, ArrayList<GourmetDet> list) throws Exception {

        String sql = "update gourmetdet set impresso = ? where numero_pedido = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, impresso);
        stmt.setInt(2, 0);
        stmt.execute();
    }

    /**
     * Takes both the nickname and the target id from the Gourmet_2 held by melviRix, so that
     * gourmet must already carry its stored id.
     */
    public void updateApelido(MelviRix_2 melviRix) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("update gourmet set apelido = ? where id = ?;");
        stmt.setString(1, melviRix.getGourmet().getApelido());
        stmt.setInt(2, melviRix.getGourmet().getId());
        stmt.executeUpdate();
        stmt.close();

    }

    /**
     * Only a gourmet not yet stored (id 0) sets its melvirix to ABERTO; adding to a stored gourmet
     * leaves the melvirix status as it is.
     */
    private void abreMelviRix(Gourmet_2 gourmet) throws Exception {

        if (gourmet.getId() == 0) {
            PreparedStatement stmt = getConnection().prepareStatement("UPDATE melvirix set status = 'ABERTO' where id = ?;");
            stmt.setInt(1, gourmet.getId_melviRix());
            stmt.executeUpdate();
            stmt.close();
        }

    }

    /**
     * Sets the gourmet's melvirix to LIVRE with no check on the gourmet's id or status.
     */
    private void livreMelviRix(Gourmet_2 gourmet) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("UPDATE melvirix set status = 'LIVRE' where id = ?;");
        stmt.setInt(1, gourmet.getId_melviRix());
        stmt.execute();
        stmt.close();

    }

    /**
     * Moves a gourmet to CAIXA in one transaction. Melvirix and gourmet status become CAIXA, and
     * the gourmet row takes tip, cover, subtotal and people count from the object; its total
     * column is not written. Each listed item then takes its own tip, cover and subtotal, while
     * items left out of the list keep their stored values.
     */
    public void paraCaixa(Gourmet_2 gourmet, ArrayList<GourmetDet> listaGourmetDet) throws Exception {

        Connection com = this.getConnection();

        PreparedStatement stmt = null;

        try {

            // With auto-commit off, the melvirix, gourmet and item updates are committed or rolled
            // back together, and a failure rethrows with the rollback prefix.
            com.setAutoCommit(false);

            stmt = getConnection().prepareStatement("UPDATE melvirix set status = ? where id = ?;");
            stmt.setString(1, "CAIXA");
            stmt.setInt(2, gourmet.getId_melviRix());
            stmt.execute();

            stmt = getConnection().prepareStatement("UPDATE gourmet set status = ?, total_gorjeta = ?, total_cover = ?, subtotal = ?,  num_pessoas = ? where id = ?;");
            stmt.setString(1, "CAIXA");
            stmt.setDouble(2, gourmet.getTotal_gorjeta());
            stmt.setDouble(3, gourmet.getTotal_cover());
            stmt.setDouble(4, gourmet.getSubtotal());
            stmt.setDouble(5, gourmet.getNum_pessoas());
            stmt.setInt(6, gourmet.getId());
            stmt.execute();

            for (GourmetDet gd : listaGourmetDet) {
                stmt = getConnection().prepareStatement("UPDATE gourmetdet set valor_gorjeta = ?, valor_cover = ?, subtotal = ? where id = ?;");
                stmt.setDouble(1, gd.getValor_gorjeta());
                stmt.setDouble(2, gd.getValor_cover());
                stmt.setDouble(3, gd.getSubtotal());
                stmt.setInt(4, gd.getId());
                stmt.execute();
            }

            com.commit();

        } catch (Exception ex) {

            ex.printStackTrace();
            com.rollback();         //ROLLBACK ATIVADO

            throw new Exception("ROLLBACK ATIVADO, ESTA TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());

        } finally {

            com.setAutoCommit(true);         //TRANSACTION FINALIZADA

        }

    }

    /**
     * Runs the same steps as paraCaixa, with PRE-CONTA as the status written to both melvirix and
     * gourmet; the two methods differ only in that string.
     */
    public void preConta(Gourmet_2 gourmet, ArrayList<GourmetDet> listaGourmetDet) throws Exception {

        Connection com = this.getConnection();

        PreparedStatement stmt = null;

        try {

            com.setAutoCommit(false);

            stmt = getConnection().prepareStatement("UPDATE melvirix set status = ? where id = ?;");
            stmt.setString(1, "PRE-CONTA");
            stmt.setInt(2, gourmet.getId_melviRix());
            stmt.execute();

            stmt = getConnection().prepareStatement("UPDATE gourmet set status = ?, total_gorjeta = ?, total_cover = ?, subtotal = ?,  num_pessoas = ? where id = ?;");
            stmt.setString(1, "PRE-CONTA");
            stmt.setDouble(2, gourmet.getTotal_gorjeta());
            stmt.setDouble(3, gourmet.getTotal_cover());
            stmt.setDouble(4, gourmet.getSubtotal());
            stmt.setDouble(5, gourmet.getNum_pessoas());
            stmt.setInt(6, gourmet.getId());
            stmt.execute();

            for (GourmetDet gd : listaGourmetDet) {
                stmt = getConnection().prepareStatement("UPDATE gourmetdet set valor_gorjeta = ?, valor_cover = ?, subtotal = ? where id = ?;");
                stmt.setDouble(1, gd.getValor_gorjeta());
                stmt.setDouble(2, gd.getValor_cover());
                stmt.setDouble(3, gd.getSubtotal());
                stmt.setInt(4, gd.getId());
                stmt.execute();
            }

            com.commit();

        } catch (Exception ex) {

            ex.printStackTrace();
            com.rollback();         //ROLLBACK ATIVADO

            throw new Exception("ROLLBACK ATIVADO, ESTA TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());

        } finally {

            com.setAutoCommit(true);         //TRANSACTION FINALIZADA

        }

    }

    /**
     * Returns a gourmet to service in one transaction, undoing what paraCaixa and preConta wrote.
     * The order matters: the statuses go back to ABERTO, the items are reset, and only then are
     * the gourmet totals rebuilt from its OK items, so the sums see the reset values.
     */
    public void paraAtendimento(int id_gourmet) throws Exception {

        Connection com = this.getConnection();

        PreparedStatement stmt = null;

        try {

            com.setAutoCommit(false);

            // A single update through the join sets ABERTO on the gourmet and on the melvirix it
            // references.
            stmt = getConnection().prepareStatement("update melvirix c inner join gourmet g on c.id = g.id_melvirix set g.status = ?, c.status = ? where g.id = ?;");
            stmt.setString(1, "ABERTO");
            stmt.setString(2, "ABERTO");
            stmt.setInt(3, id_gourmet);
            stmt.execute();

            stmt = null;
            // Applies to every item of the gourmet whatever its status, setting tip and cover to 0
            // and making subtotal equal to total.
            stmt = getConnection().prepareStatement("update gourmetdet set valor_gorjeta = 0, valor_cover = 0, subtotal = total where id_gourmet = ?;");
            stmt.setInt(1, id_gourmet);
            stmt.execute();

            stmt = null;
            // Totals come from a derived table that sums OK items per gourmet. For example, OK
            // items with totals 30 and 20 plus a cancelled 15 give total and subtotal 50, with tip
            // and cover 0. A gourmet with no OK item has no row in the derived table, so the join
            // matches nothing and its stored totals stay unchanged.
            stmt = getConnection().prepareStatement("update gourmet as ts JOIN (select gd.id_gourmet, SUM(gd.total) total,SUM(gd.valor_gorjeta) gorjeta, SUM(gd.valor_cover) cover, SUM(gd.subtotal) subtotal FROM gourmetdet AS gd INNER JOIN gourmet AS g ON gd.id_gourmet = g.id where gd.status = 'OK' GROUP BY gd.id_gourmet ) AS td ON ts.id = td.id_gourmet SET ts.total = td.total, ts.total_gorjeta = td.gorjeta, ts.total_cover = td.cover, ts.subtotal = td.subtotal where ts.id = ?;");
            stmt.setInt(1, id_gourmet);
            stmt.execute();

            com.commit();

        } catch (Exception ex) {

            ex.printStackTrace();
            com.rollback();         //ROLLBACK ATIVADO

            throw new Exception("ROLLBACK ATIVADO, ESTA TRANSAÇÃO SERÁ DESFEITA\n" + ex.getMessage());

        } finally {

            com.setAutoCommit(true);        //TRANSACTION FINALIZADA

        }

    }

    /**
     * Returns true only when a row with that id exists and its status is exactly "OK", compared
     * case-sensitively; no row gives false.
     */
    public boolean verificaGourmetDetOk(int id_gourmetdet) throws Exception {
        boolean val = false;
        PreparedStatement stmt = getConnection().prepareStatement("select status from gourmetdet where  id = '" + id_gourmetdet + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            if (rs.getString("status").equals("OK")) {
                val = true;
            }
        }
        rs.close();
        stmt.close();
        return val;
    }

    /**
     * Finds the active gourmet of a melvirix by its name, limited to type COMANDA and to gourmet
     * status ABERTO, CAIXA or PRE-CONTA. With no match, the Gourmet_2 is still returned, with none
     * of its fields set by this method.
     */
    public Gourmet_2 getGourmetComandaAbertoCaixaPreContaNome(String nome_melviRix) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("select * from gourmet g inner join melvirix c on g.id_melvirix = c.id where c.nome = ? and c.tipo = 'COMANDA' and g.status in ('ABERTO','CAIXA','PRE-CONTA');");
        stmt.setString(1, nome_melviRix);

        Gourmet_2 gourmet = new Gourmet_2();

        ResultSet rs = stmt.executeQuery();

        // Only the first row is mapped, even if several gourmets match.
        if (rs.next()) {

            gourmet.setId(rs.getInt("id"));
            gourmet.setId_empresa(rs.getInt("id_empresa"));
            gourmet.setId_melviRix(rs.getInt("id_melviRix"));
            gourmet.setId_usuario(rs.getInt("id_usuario"));
            gourmet.setApelido(rs.getString("apelido"));
            gourmet.setDatahora_abertura(rs.getString("datahora_abertura"));
            gourmet.setDatahora_fechamento(rs.getString("datahora_fechamento"));
            gourmet.setDatahora_ultimopedido(rs.getString("datahora_ultimopedido"));
            gourmet.setNum_pessoas(rs.getDouble("num_pessoas"));
            gourmet.setTotal_gorjeta(rs.getDouble("total_gorjeta"));
            gourmet.setTotal_cover(rs.getDouble("total_cover"));
            gourmet.setTotal(rs.getDouble("total"));
            gourmet.setStatus(rs.getString("status"));
            gourmet.setObs(rs.getString("obs"));

        }

        rs.close();
        stmt.close();

        return gourmet;

    }

    /**
     * Same lookup by melvirix id instead of name, selecting only gourmet columns (g.*) and also
     * copying subtotal. Only the first match is read, and with no match the unfilled object is
     * returned rather than null.
     */
    public Gourmet_2 getGourmetMelviRixAbertoCaixaPreContaId(int id_melviRix) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("SELECT g.* FROM gourmet g inner join melvirix c on g.id_melvirix = c.id where g.id_melvirix  = '" + id_melviRix + "' and g.status in ('ABERTO','CAIXA','PRE-CONTA');");

        Gourmet_2 gourmet = new Gourmet_2();

        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {

            gourmet.setId(rs.getInt("id"));
            gourmet.setId_empresa(rs.getInt("id_empresa"));
            gourmet.setId_melviRix(rs.getInt("id_melviRix"));
            gourmet.setId_usuario(rs.getInt("id_usuario"));
            gourmet.setApelido(rs.getString("apelido"));
            gourmet.setDatahora_abertura(rs.getString("datahora_abertura"));
            gourmet.setDatahora_fechamento(rs.getString("datahora_fechamento"));
            gourmet.setDatahora_ultimopedido(rs.getString("datahora_ultimopedido"));
            gourmet.setNum_pessoas(rs.getDouble("num_pessoas"));
            gourmet.setTotal_gorjeta(rs.getDouble("total_gorjeta"));
            gourmet.setTotal_cover(rs.getDouble("total_cover"));
            gourmet.setTotal(rs.getDouble("total"));
            gourmet.setSubtotal(rs.getDouble("subtotal"));
            gourmet.setStatus(rs.getString("status"));
            gourmet.setObs(rs.getString("obs"));

        }

        rs.close();
        stmt.close();

        return gourmet;
    }

    /**
     * Loads a gourmet by id in any status; with no match, an unfilled Gourmet_2 is returned.
     */
    public Gourmet_2 getGourmet(int id_gourmet) throws Exception {

        PreparedStatement stmt = getConnection().prepareStatement("SELECT * FROM gourmet where id = '" + id_gourmet + "'");

        Gourmet_2 gourmet = new Gourmet_2();

        ResultSet rs = stmt.executeQuery();

        if (rs.next()) {

            gourmet.setId(rs.getInt("id"));
            gourmet.setId_empresa(rs.getInt("id_empresa"));
            gourmet.setId_melviRix(rs.getInt("id_melviRix"));
            gourmet.setId_usuario(rs.getInt("id_usuario"));
            gourmet.setApelido(rs.getString("apelido"));
            gourmet.setDatahora_abertura(rs.getString("datahora_abertura"));
            gourmet.setDatahora_fechamento(rs.getString("datahora_fechamento"));
            gourmet.setDatahora_ultimopedido(rs.getString("datahora_ultimopedido"));
            gourmet.setNum_pessoas(rs.getDouble("num_pessoas"));
            gourmet.setTotal_gorjeta(rs.getDouble("total_gorjeta"));
            gourmet.setTotal_cover(rs.getDouble("total_cover"));
            gourmet.setTotal(rs.getDouble("total"));
            gourmet.setStatus(rs.getString("status"));
            gourmet.setObs(rs.getString("obs"));
            // Attaches the opening user through usuarioDao, which costs one more lookup per call.
            gourmet.setUsuario(usuarioDao.getUsuario(rs.getInt("id_usuario")));

        }

        rs.close();
        stmt.close();

        return gourmet;

    }

    /**
     * Lists the OK items of every active (ABERTO, CAIXA or PRE-CONTA) gourmet on a melvirix, one
     * entry per product and price. Quantity, tip, cover and total are summed per group: product 5
     * at price 10 in rows of quantity 1 and 2 yields one entry of quantity 3 and total 30, while
     * the same product at price 12 makes a second entry. The inner joins drop items whose pedido,
     * pedido user or product row is missing.
     */
    public ArrayList<GourmetDet> getListaGourmetDetMelviRixAgrupado(int id_melviRix) throws Exception {

        ArrayList<GourmetDet> list = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("select gd.*,sum(quantidade) sum_quantidade,sum(valor_gorjeta) sum_gorjeta, sum(valor_cover) sum_cover, sum(gd.total) sum_total, p.nome,p.codigo, p.codigo_barras from gourmetdet gd inner join gourmet g inner join gourmetpedido gp inner join usuario u inner join produto p on gd.id_gourmet = g.id and gp.id_usuario = u.id and gd.id_gourmetpedido = gp.id and gd.id_produto = p.id where g.id_melvirix = " + id_melviRix + " and g.status in ('ABERTO','CAIXA','PRE-CONTA') and gd.status = 'OK' group by id_produto,preco order by p.nome;");

        ResultSet rs = stmt.executeQuery();

        // One GourmetDet is built per group row, in product-name order. Id, item, subtotal and the
        // other plain columns come from a single row of the group.
        while (rs.next()) {

            GourmetDet gourmetDet = new GourmetDet();

            gourmetDet.setId(rs.getInt("id"));
            gourmetDet.setId_gourmet(rs.getInt("id_gourmet"));
            gourmetDet.setId_gourmetpedido(rs.getInt("id_gourmetpedido"));
            gourmetDet.setId_produto(rs.getInt("id_produto"));
            gourmetDet.setId_usuarioex(rs.getInt("id_usuarioex"));
            gourmetDet.setData_horaex(rs.getString("data_horaex"));
            gourmetDet.setItem(rs.getString("item"));
            gourmetDet.setPreco(rs.getDouble("preco"));
            gourmetDet.setValor_desconto(rs.getDouble("valor_desconto"));
            gourmetDet.setSubtotal(rs.getDouble("subtotal"));
            gourmetDet.setImpresso(rs.getString("impresso"));
            gourmetDet.setStatus(rs.getString("status"));
            gourmetDet.setObs(rs.getString("obs"));
            gourmetDet.setObsex(rs.getString("obsex"));
            gourmetDet.setValor_gorjeta(rs.getDouble("sum_gorjeta"));
            gourmetDet.setValor_cover(rs.getDouble("sum_cover"));
            gourmetDet.setQuantidade(rs.getDouble("sum_quantidade"));
            gourmetDet.setTotal(rs.getDouble("sum_total"));
            gourmetDet.setProdutoNome(rs.getString("p.nome"));
            gourmetDet.setProdutoCodigo(rs.getString("p.codigo"));
            gourmetDet.setProdutoCodigoBarras(rs.getString("p.codigo_barras"));

            list.add(gourmetDet);

        }

        rs.close();
        stmt.close();

        return list;

    }

    /**
     * Same filter without grouping: one entry per OK item row, ordered by product name, with the
     * per-row amounts.
     */
    public ArrayList<GourmetDet> getListaGourmetDetMelviRix(int id_melviRix) throws Exception {

        ArrayList<GourmetDet> list = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("select gd.*, p.nome,p.codigo, p.codigo_barras from gourmetdet gd inner join gourmet g inner join gourmetpedido gp inner join usuario u inner join produto p on gd.id_gourmet = g.id and gp.id_usuario = u.id and gd.id_gourmetpedido = gp.id and gd.id_produto = p.id where g.id_melvirix = " + id_melviRix + " and g.status in ('ABERTO','CAIXA','PRE-CONTA') and gd.status = 'OK' order by p.nome;");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            GourmetDet gourmetDet = new GourmetDet();

            gourmetDet.setId(rs.getInt("id"));
            gourmetDet.setId_gourmet(rs.getInt("id_gourmet"));
            gourmetDet.setId_gourmetpedido(rs.getInt("id_gourmetpedido"));
            gourmetDet.setId_produto(rs.getInt("id_produto"));
            gourmetDet.setId_usuarioex(rs.getInt("id_usuarioex"));
            gourmetDet.setData_horaex(rs.getString("data_horaex"));
            gourmetDet.setItem(rs.getString("item"));
            gourmetDet.setQuantidade(rs.getDouble("quantidade"));
            gourmetDet.setPreco(rs.getDouble("preco"));
            gourmetDet.setTotal(rs.getDouble("total"));
            gourmetDet.setValor_desconto(rs.getDouble("valor_desconto"));
            gourmetDet.setValor_gorjeta(rs.getDouble("valor_gorjeta"));
            gourmetDet.setValor_cover(rs.getDouble("valor_cover"));
            gourmetDet.setSubtotal(rs.getDouble("subtotal"));
            gourmetDet.setImpresso(rs.getString("impresso"));
            gourmetDet.setStatus(rs.getString("status"));
            gourmetDet.setObs(rs.getString("obs"));
            gourmetDet.setObsex(rs.getString("obsex"));
            gourmetDet.setProdutoNome(rs.getString("p.nome"));
            gourmetDet.setProdutoCodigo(rs.getString("p.codigo"));
            gourmetDet.setProdutoCodigoBarras(rs.getString("p.codigo_barras"));

            list.add(gourmetDet);

        }

        rs.close();
        stmt.close();

        return list;

    }

    /**
     * Groups one gourmet's OK items by product only, so different prices of the same product merge
     * into one entry; preco, item and id come from a single row of the group.
     */
    public ArrayList<GourmetDet> getListaGourmetDetAgrupado(int id_gourmet) throws Exception {

        ArrayList<GourmetDet> list = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("select *,sum(quantidade) sum_quantidade, sum(total) sum_total,sum(valor_gorjeta) sum_gorjeta, sum(valor_cover) sum_cover, sum(subtotal) sum_subtotal  from gourmetdet  where id_gourmet = '" + id_gourmet + "' and status = 'OK' group by id_produto;");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            GourmetDet gourmetDet = new GourmetDet();

            gourmetDet.setId(rs.getInt("id"));
            gourmetDet.setId_gourmet(rs.getInt("id_gourmet"));
            gourmetDet.setId_gourmetpedido(rs.getInt("id_gourmetpedido"));
            gourmetDet.setId_produto(rs.getInt("id_produto"));
            gourmetDet.setId_usuarioex(rs.getInt("id_usuarioex"));
            gourmetDet.setData_horaex(rs.getString("data_horaex"));
            gourmetDet.setItem(rs.getString("item"));
            gourmetDet.setPreco(rs.getDouble("preco"));
            gourmetDet.setValor_desconto(rs.getDouble("valor_desconto"));
            gourmetDet.setValor_gorjeta(rs.getDouble("valor_gorjeta"));
            gourmetDet.setValor_cover(rs.getDouble("valor_cover"));
            gourmetDet.setSubtotal(rs.getDouble("subtotal"));
            gourmetDet.setImpresso(rs.getString("impresso"));
            gourmetDet.setStatus(rs.getString("status"));
            gourmetDet.setObs(rs.getString("obs"));
            gourmetDet.setObsex(rs.getString("obsex"));
            // These later setters overwrite the per-row total, subtotal, quantity, tip and cover
            // set above with the group sums, so every returned amount is a sum.
            gourmetDet.setTotal(rs.getDouble("sum_total"));
            gourmetDet.setSubtotal(rs.getDouble("sum_subtotal"));
            gourmetDet.setQuantidade(rs.getDouble("sum_quantidade"));
            gourmetDet.setValor_gorjeta(rs.getDouble("sum_gorjeta"));
            gourmetDet.setValor_cover(rs.getDouble("sum_cover"));

            list.add(gourmetDet);

        }

        rs.close();
        stmt.close();

        return list;

    }

    /**
     * Lists all items of a gourmet in any status, with the pedido timestamp, the pedido user's
     * login, the product name (aliased produto) and the unit description. Each row costs one more
     * query, the usuarioDao lookup of the ex user.
     */
    public ArrayList<GourmetDet> getListaGourmetDet(int id_gourmet) throws Exception {

        ArrayList<GourmetDet> list = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("select gd.*,u.login, gp.data_hora,p.nome produto, und.descricao from gourmetdet gd inner join gourmetpedido gp inner join usuario u inner join produto p inner join unidade und on gp.id_usuario = u.id and gd.id_gourmetpedido = gp.id and p.id = gd.id_produto and p.id_unidade = und.id where gd.id_gourmet = '" + id_gourmet + "' order by p.nome;");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            GourmetDet gourmetDet = new GourmetDet();

            gourmetDet.setId(rs.getInt("id"));
            gourmetDet.setId_gourmet(rs.getInt("id_gourmet"));
            gourmetDet.setId_gourmetpedido(rs.getInt("id_gourmetpedido"));
            gourmetDet.setId_produto(rs.getInt("id_produto"));
            gourmetDet.setId_usuarioex(rs.getInt("id_usuarioex"));
            gourmetDet.setData_horaex(rs.getString("data_horaex"));
            gourmetDet.setItem(rs.getString("item"));
            gourmetDet.setPreco(rs.getDouble("preco"));
            gourmetDet.setQuantidade(rs.getDouble("quantidade"));
            gourmetDet.setTotal(rs.getDouble("total"));
            gourmetDet.setValor_desconto(rs.getDouble("valor_desconto"));
            gourmetDet.setValor_gorjeta(rs.getDouble("valor_gorjeta"));
            gourmetDet.setValor_cover(rs.getDouble("valor_cover"));
            gourmetDet.setSubtotal(rs.getDouble("subtotal"));
            gourmetDet.setImpresso(rs.getString("impresso"));
            gourmetDet.setStatus(rs.getString("status"));
            gourmetDet.setObs(rs.getString("obs"));
            gourmetDet.setObsex(rs.getString("obsex"));
            gourmetDet.setGourmetPedido_datahora(rs.getString("gp.data_hora"));
            gourmetDet.setUsuarioNome(rs.getString("u.login"));
            gourmetDet.setProdutoNome(rs.getString("p.produto"));
            gourmetDet.setUnidadeNome(rs.getString("und.descricao"));
            gourmetDet.setUsuarioEx(usuarioDao.getUsuario(gourmetDet.getId_usuarioex()));

            list.add(gourmetDet);

        }

        rs.close();
        stmt.close();

        return list;

    }

    /**
     * Same as getListaGourmetDet but restricted to items with status OK, which are the ones a
     * transfer can still move.
     */
    public ArrayList<GourmetDet> getListaGourmetDetTransferencia(int id_gourmet) throws Exception {

        ArrayList<GourmetDet> list = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("select gd.*,u.login, gp.data_hora,p.nome produto, und.descricao from gourmetdet gd inner join gourmetpedido gp inner join usuario u inner join produto p inner join unidade und on gp.id_usuario = u.id and gd.id_gourmetpedido = gp.id and p.id = gd.id_produto and p.id_unidade = und.id where gd.status = 'OK' and gd.id_gourmet = '" + id_gourmet + "' order by p.nome;");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            GourmetDet gourmetDet = new GourmetDet();

            gourmetDet.setId(rs.getInt("id"));
            gourmetDet.setId_gourmet(rs.getInt("id_gourmet"));
            gourmetDet.setId_gourmetpedido(rs.getInt("id_gourmetpedido"));
            gourmetDet.setId_produto(rs.getInt("id_produto"));
            gourmetDet.setId_usuarioex(rs.getInt("id_usuarioex"));
            gourmetDet.setData_horaex(rs.getString("data_horaex"));
            gourmetDet.setItem(rs.getString("item"));
            gourmetDet.setPreco(rs.getDouble("preco"));
            gourmetDet.setQuantidade(rs.getDouble("quantidade"));
            gourmetDet.setTotal(rs.getDouble("total"));
            gourmetDet.setValor_desconto(rs.getDouble("valor_desconto"));
            gourmetDet.setValor_gorjeta(rs.getDouble("valor_gorjeta"));
            gourmetDet.setValor_cover(rs.getDouble("valor_cover"));
            gourmetDet.setSubtotal(rs.getDouble("subtotal"));
            gourmetDet.setImpresso(rs.getString("impresso"));
            gourmetDet.setStatus(rs.getString("status"));
            gourmetDet.setObs(rs.getString("obs"));
            gourmetDet.setObsex(rs.getString("obsex"));
            gourmetDet.setGourmetPedido_datahora(rs.getString("gp.data_hora"));
            gourmetDet.setUsuarioNome(rs.getString("u.login"));
            gourmetDet.setProdutoNome(rs.getString("p.produto"));
            gourmetDet.setUnidadeNome(rs.getString("und.descricao"));
            gourmetDet.setUsuarioEx(usuarioDao.getUsuario(gourmetDet.getId_usuarioex()));

            list.add(gourmetDet);

        }

        rs.close();
        stmt.close();

        return list;

    }

    /**
     * Lists all items of one pedido in any status, with the product name and the ex user loaded
     * per row; the status of the gourmet is not checked.
     */
    public ArrayList<GourmetDet> getListaGourmetDetNumeroPedido(int id_gourmetPedido) throws Exception {

        ArrayList<GourmetDet> list = new ArrayList<>();

        PreparedStatement stmt = getConnection().prepareStatement("select gd.*, p.nome from gourmetdet gd inner join produto p on gd.id_produto = p.id where id_gourmetPedido = '" + id_gourmetPedido + "';");

        ResultSet rs = stmt.executeQuery();

        while (rs.next()) {

            GourmetDet gourmetDet = new GourmetDet();

            gourmetDet.setId(rs.getInt("id"));
            gourmetDet.setId_gourmet(rs.getInt("id_gourmet"));
            gourmetDet.setId_gourmetpedido(rs.getInt("id_gourmetpedido"));
            gourmetDet.setId_produto(rs.getInt("id_produto"));
            gourmetDet.setId_usuarioex(rs.getInt("id_usuarioex"));
            gourmetDet.setData_horaex(rs.getString("data_horaex"));
            gourmetDet.setItem(rs.getString("item"));
            gourmetDet.setPreco(rs.getDouble("preco"));
            gourmetDet.setQuantidade(rs.getDouble("quantidade"));
            gourmetDet.setTotal(rs.getDouble("total"));
            gourmetDet.setValor_desconto(rs.getDouble("valor_desconto"));
            gourmetDet.setValor_gorjeta(rs.getDouble("valor_gorjeta"));
            gourmetDet.setValor_cover(rs.getDouble("valor_cover"));
            gourmetDet.setSubtotal(rs.getDouble("subtotal"));
            gourmetDet.setImpresso(rs.getString("impresso"));
            gourmetDet.setStatus(rs.getString("status"));
            gourmetDet.setObs(rs.getString("obs"));
            gourmetDet.setObsex(rs.getString("obsex"));
            gourmetDet.setProdutoNome(rs.getString("p.nome"));
            gourmetDet.setUsuarioEx(usuarioDao.getUsuario(gourmetDet.getId_usuarioex()));

            list.add(gourmetDet);

        }

        rs.close();
        stmt.close();

        return list;

    }

}
